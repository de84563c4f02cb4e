#!/usr/bin/env python3
# Writes src/main/res/values/public.xml: the popnew R$*.java ids of every resource that res holds.
import re, os, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
ids = {}
for f in glob.glob('src/main/java/com/cyrenex/animal/game/popnew/R$*.java'):
    t = f.split('$')[1][:-5]
    for n, v in re.findall(r'int (\w+) = (0x7f[0-9a-fA-F]+|\d+);', open(f).read()):
        ids[(t, n)] = int(v, 0)
have = set()
for f in glob.glob('src/main/res/*/*'):
    d = os.path.basename(os.path.dirname(f))
    if os.path.basename(f).startswith('public'): continue
    if d.startswith('values'):
        s = open(f).read()
        for t, n in re.findall(r'<(string|color|dimen|style|attr|array|string-array|integer|bool)\b[^>]*\bname="([\w.]+)"', s):
            have.add(({'string-array': 'array'}.get(t, t), n.replace('.', '_')))
        for t, n in re.findall(r'<item\b[^>]*type="(\w+)"[^>]*name="(\w+)"', s): have.add((t, n))
        for t, n in re.findall(r'<item\b[^>]*name="(\w+)"[^>]*type="(\w+)"', s): have.add((n, t))
    else:
        have.add((d.split('-')[0], os.path.splitext(os.path.basename(f))[0].split('.')[0]))
for f in glob.glob('src/main/res/layout*/*.xml'):
    for n in re.findall(r'@\+id/(\w+)', open(f).read()): have.add(('id', n))
rows = sorted((t, n, v) for (t, n), v in ids.items() if (t, n) in have and t not in ('styleable', 'anim', 'attr'))
with open('src/main/res/values/public.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- The ids that com/cyrenex/animal/game/popnew/R$*.java give, kept for each resource that exists. -->\n<resources>\n')
    for t, n, v in rows:
        out.write(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n')
    out.write('</resources>\n')
print(len(rows), 'public ids')
