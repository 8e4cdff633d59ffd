/*
 * Robolectric tests of classes in this package, exercised only through the calls shown. A
 * recording provider logs its name to asked each time it is asked for a value. The log lets the
 * first test see which providers b() consults and in what order.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {
    private final List<String> asked = new ArrayList<>();

    /**
     * Each call of the returned provider appends name to asked, then returns a new value from
     * value.
     */
    private ic4 provider(String name, Supplier<Object> value) {
        return () -> {
            asked.add(name);
            return value.get();
        };
    }

    /**
     * The d provider is passed as given, so its use is never logged. The eighth argument is an e51
     * instance rather than a recording provider.
     */
    private ll1 factory(ic4 d) {
        Context context = RuntimeEnvironment.getApplication();
        return new ll1(provider("a", () -> context), provider("b", sk1::new), provider("c", ei::new), d,
                provider("e", Object::new), provider("f", vo::new), provider("g", Object::new), new e51(),
                provider("i", dm1::new), provider("j", to1::new), provider("k", Executors::newSingleThreadScheduledExecutor),
                provider("l", qr1::new), provider("m", dz2::new), provider("n", b13::new), provider("o", c32::new),
                provider("p", on1::new), provider("q", o32::new));
    }

    @Test
    public void buildsANewKl1FromEachProviderOnEveryCall() {
        ll1 factory = factory(new zp0());
        kl1 first = factory.b();
        // e and g are absent from the log, so b() never asks those providers. The rest are asked
        // once each, in argument order.
        assertEquals(List.of("a", "b", "c", "f", "i", "j", "k", "l", "m", "n", "o", "p", "q"), asked);
        assertNotNull(first);
        // A second b() returns a different object, so results are not cached.
        assertNotSame(first, factory.b());
    }

    @Test
    public void dProviderThatIsNotZp0IsRefused() {
        try {
            // A d provider that yields a vh0 makes b() throw ClassCastException.
            factory(provider("d", vh0::new)).b();
            fail("a d provider that is not a zp0 was taken");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void o00TurnsH1OnForStartAndOffForStop() {
        List<Boolean> calls = new ArrayList<>();
        // The method reference records each Boolean passed to the target, in order.
        en0 target = calls::add;
        o00 handler = new o00();
        handler.a(target, Collections.singletonMap("start", "1"));
        handler.a(target, Collections.singletonMap("stop", "1"));
        // With both keys present, true is recorded before false, whatever the map's iteration
        // order.
        handler.a(target, Map.of("stop", "1", "start", "1"));
        assertEquals(List.of(true, false, true, false), calls);
    }

    @Test
    public void oo0AnswersNullWithoutARequestUrl() {
        oo0 client = new oo0(on -> { }, new vo(), false, new o32());
        // Both a null request and a request whose getUrl returns null give null.
        assertNull(client.shouldInterceptRequest(null, (WebResourceRequest) null));
        WebResourceRequest noUrl = new WebResourceRequest() {
            public Uri getUrl() { return null; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        assertNull(client.shouldInterceptRequest(null, noUrl));
    }
}
