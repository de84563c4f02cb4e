/*
 * Loads one level's settings from the levels.xml asset by pull-parsing. loadLevel sets the target
 * element name and a fresh result in shared fields, then parseDocument opens the parser and closes
 * the stream in all cases. parseLevel walks the root's children, filling fields from the matching
 * child and skipping each other subtree whole. Because the name and result are fields,
 * parseDocument and parseLevel use whatever the most recent loadLevel set.
 */
package app.level;

import android.content.Context;
import android.util.Xml;

import com.cyrenex.animal.game.popnew.level.LevelTutorial;
import com.cyrenex.animal.game.popnew.level.LevelType;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 从 {@code assets/} 加载 {@code levels.xml} 并构造 {@link LevelConfig}。
 *
 * <p>{@link #loadLevel(int)} 有副作用 —— 它把 {@link #currentLevel} 替换为新对象并返回；
 * 当文件读取或解析抛异常时，异常被打印，返回的 {@link LevelConfig} 只含已解析到的字段，
 * 从不会是 null。
 */
public final class LevelParser {

    public final Context context;
    public String tag;
    public LevelConfig currentLevel;

    public LevelParser(Context context) {
        this.context = context;
    }

    public LevelConfig loadLevel(int id) {
        // For example, id 7 is looked up as an element named level7 directly under the root.
        tag = "level" + id;
        // Replaced before parsing, so a missing level returns an object holding only its id, never
        // data left from the previous load.
        currentLevel = new LevelConfig(id);
        try {
            InputStream stream = context.getAssets().open("levels.xml");
            parseDocument(stream);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        return currentLevel;
    }

    public void parseDocument(InputStream stream) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document itself.
            parser.setInput(stream, null);
            // Skips leading whitespace to the root start tag; require then checks that it is named
            // level and throws otherwise.
            parser.nextTag();
            parseLevel(parser);
        } finally {
            stream.close();
        }

    }

    public void parseLevel(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "level");
        // Ends on the root's own end tag, since each child subtree is fully consumed, by the inner
        // loop or by the depth skip, before the next call.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // The match is exact and case-sensitive. If two elements share the name, both are
            // parsed and later values overwrite earlier ones.
            if (name.equals(tag)) {
                parser.require(XmlPullParser.START_TAG, null, tag);
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String tagContent = parser.getName();
                    // nextText leaves the parser on the child's end tag, so the loop's next()
                    // moves on. A child containing nested elements makes it throw, and unknown
                    // child names are read and ignored.
                    String content = parser.nextText();
                    switch (tagContent) {
                        case "bubble":
                            currentLevel.bubbles = content;
                            break;
                        case "player":
                            currentLevel.player = content;
                            // Counts UTF-16 chars, so "RGBY" gives 4.
                            currentLevel.playerLength = content.length();
                            break;
                        case "target":
                            // Whitespace around the number, as in " 12 ", makes parseInt throw.
                            currentLevel.targetCount = Integer.parseInt(content);
                            break;
                        case "level_tutorial":
                            // An unlisted value leaves the tutorial unchanged, which is null on a
                            // fresh config; level_type below behaves the same way.
                            switch (content) {
                                case "shoot":
                                    currentLevel.tutorial = LevelTutorial.SHOOT_BUBBLE;
                                    break;
                                case "bounce":
                                    currentLevel.tutorial = LevelTutorial.BOUNCE_BUBBLE;
                                    break;
                                case "fire_bubble":
                                    currentLevel.tutorial = LevelTutorial.FIRE_BUBBLE;
                                    break;
                                case "switch":
                                    currentLevel.tutorial = LevelTutorial.SWITCH_BUBBLE;
                                    break;
                                case "color_bubble":
                                    currentLevel.tutorial = LevelTutorial.COLOR_BUBBLE;
                                    break;
                                case "locked_bubble":
                                    currentLevel.tutorial = LevelTutorial.LOCKED_BUBBLE;
                                    break;
                                case "bomb_bubble":
                                    currentLevel.tutorial = LevelTutorial.BOMB_BUBBLE;
                                    break;
                                case "obstacle_bubble":
                                    currentLevel.tutorial = LevelTutorial.OBSTACLE_BUBBLE;
                                    break;
                                case "collect_items":
                                    currentLevel.tutorial = LevelTutorial.COLLECT_ITEMS;
                                    break;
                            }
                            break;
                        case "level_type":
                            switch (content) {
                                case "pop":
                                    currentLevel.type = LevelType.POP_BUBBLE;
                                    break;
                                case "collect":
                                    currentLevel.type = LevelType.COLLECT_ITEM;
                                    break;
                            }
                            break;
                    }
                }
            } else {
                // 跳过其他关卡的整个子树：按 START_TAG/END_TAG 计数直到配对结束。
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    throw new IllegalStateException();
                }
                // Trace for a skipped <level3><bubble>x</bubble></level3>: depth starts at 1,
                // becomes 2 at bubble and drops to 1 at its end tag. Text is ignored, and depth
                // reaches 0 at level3's end tag, leaving the parser there for the outer next().
                int depth = 1;
                while (depth != 0) {
                    switch (parser.next()) {
                        case XmlPullParser.END_TAG:
                            depth--;
                            break;
                        case XmlPullParser.START_TAG:
                            depth++;
                            break;
                    }
                }
            }
        }
    }
}
