/*
 * A single class serves several callback interfaces, and one shared instance exists per int tag.
 * The tag n chooses the result only in a, createExtractors and fromBundle; every other method
 * ignores it. The other methods do several things: forward a listener call, start indexing when a
 * flag is set, parse a report file from JSON, or build a component.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.o_2;
import com.facebook.internal.FeatureManager;

import encoding.ReportEncoder;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class k0_2 implements p_2.b_2, g_2.a_2, h_2, l_2, FeatureManager.a_2, deferred.DeferredComponent.Handler,
        serialization.ReportJsonParser.ObjectParser, components.Component.Factory {
    /**
     * Each constant differs only in n, so code that needs a particular behaviour of fromBundle or
     * createExtractors must pick the matching constant.
     */
    public static final k0_2 t = new k0_2(0);
    public static final k0_2 u = new k0_2(1);
    public static final k0_2 v = new k0_2(2);
    public static final k0_2 w = new k0_2(3);
    public static final k0_2 x = new k0_2(4);
    public static final k0_2 y = new k0_2(5);
    public static final k0_2 z = new k0_2(6);
    public static final k0_2 A = new k0_2(7);
    public static final k0_2 B = new k0_2(8);
    public static final k0_2 C = new k0_2(9);
    public static final k0_2 D = new k0_2(10);
    public static final k0_2 E = new k0_2(11);
    public final int n;

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).hG();
    }

    @Override
    public final void f(boolean z) {
        // Nothing happens when z is false. Refresh is skipped while CrashGuard reports RuleIndexer
        // as crashing. The enabled flag is set before refresh runs, so it stays set even if
        // refresh throws, and any Throwable goes to handleThrowable rather than to the caller.
        if (z) {
            indexing.RuleIndexer indexer = indexing.RuleIndexer.INSTANCE;
            if (!app.crash.CrashGuard.isCrashing(indexing.RuleIndexer.class)) {
                try {
                    indexing.RuleIndexer.enabled = true;
                    indexer.refresh();
                } catch (Throwable e) {
                    app.crash.CrashGuard.handleThrowable(e, indexing.RuleIndexer.class);
                }
            }
        }
    }

    @Override
    public final Object d(JsonReader jsonReader) throws IOException {
        ReportEncoder descriptor = serialization.ReportJsonParser.ENCODER;
        model.ReportFile.Builder builder = new model.ReportFile.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // contents are Base64 without line wrapping
                    builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                }
            } else {
                builder.setFilename(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.n) {
            case 4:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override
    public final components.Component a() {
        return new components.DefaultComponent();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.n) {
            case 4:
                return com.applovin.exoplayer2.e.e.d_2.a();
            default:
                return com.applovin.exoplayer2.e.i.c_2.a();
        }
    }

    @Override
    public final void c(deferred.ComponentProvider provider) {
    }

    @Override
    public final void invoke(Object obj, m_2 flags) {
        a_2.i0((b_2) obj, flags);
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        switch (this.n) {
            case 1:
                return ab_2.e_2.a(bundle);
            case 2:
                return ax.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    public k0_2(int type) {
        n = type;
    }
}
