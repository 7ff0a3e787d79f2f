/*
 * JUnit tests that build each class directly and drive it through plain calls. They cover
 * AdRequestInfo parsing its id list, AdSignalManager answering before and after initialisation,
 * EventDispatcher supplying a missing start event, ProviderMapFactory's lookup order by version,
 * and ByteArrayLengthComparator's ordering. Collector, Store and Logger override only what the
 * signal test watches or controls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Rules of the ad-library remnants that need no Android runtime. */
public class AdRemnantsTest {

    /**
     * Only the device id list varies; a null varargs array passes a null list, and every other
     * constructor argument is a fixed value.
     */
    private static AdRequestInfo request(String... devices) {
        return new AdRequestInfo(null, 0, null, null, false, 1, null, devices == null ? null : Arrays.asList(devices), false, 0, null);
    }

    @Test
    public void adRequestInfoSplitsCustomTargetingFromDeviceIds() {
        // Only custom:key:true and custom:key:false become targeting. A non-boolean value, an
        // extra part or a missing value drops the entry entirely, and plain ids stay in order as
        // test device ids.
        AdRequestInfo info = request("custom:a:true", "custom:b:false", "custom:c:yes", "custom:d:b:true", "custom:e", "1", "abc");
        Map<String, Boolean> expected = new HashMap<>();
        expected.put("a", true);
        expected.put("b", false);
        assertEquals(expected, info.getCustomTargeting());
        assertEquals(Arrays.asList("1", "abc"), info.testDeviceIds);

        // A null list gives empty targeting and empty ids, not nulls.
        AdRequestInfo none = request((String[]) null);
        assertTrue(none.getCustomTargeting().isEmpty());
        assertTrue(none.testDeviceIds.isEmpty());
    }

    /**
     * Ids match whole: 6 turns on both combined flags and its own flag, while 16 and a custom:6
     * entry turn on nothing.
     */
    @Test
    public void adRequestInfoDeviceFlags() {
        // {1Or6, 2Or6, 3, 6} for each list of ids.
        Object[][] cases = {
                {new String[]{"6"}, new boolean[]{true, true, false, true}},
                {new String[]{"1"}, new boolean[]{true, false, false, false}},
                {new String[]{"2", "3"}, new boolean[]{false, true, true, false}},
                {new String[]{"custom:6:true", "16"}, new boolean[]{false, false, false, false}},
        };
        for (Object[] c : cases) {
            AdRequestInfo info = request((String[]) c[0]);
            boolean[] flags = {info.hasDeviceFlag1Or6(), info.hasDeviceFlag2Or6(), info.hasDeviceFlag3(), info.hasDeviceFlag6()};
            assertTrue(Arrays.toString((String[]) c[0]), Arrays.equals((boolean[]) c[1], flags));
        }
    }

    /** A collector that counts signal requests and answers "sig". */
    private static final class Collector extends SignalCollector {
        SignalProgram current;
        /**
         * Returned by load; the test shows that a non-null value blocks initialisation and null
         * lets it through.
         */
        Object loadResult;
        /**
         * Stays 0 while the manager is uninitialised, which shows the manager answered without
         * asking the collector.
         */
        int signalCalls;

        @Override
        public SignalProgram getCurrentProgram() {
            return current;
        }

        @Override
        public Object load(SignalProgram program) {
            return loadResult;
        }

        @Override
        public String getQuerySignals(android.content.Context context, String extra) {
            signalCalls++;
            return "sig";
        }
    }

    private static final class Store extends ProgramStore {
        /**
         * Returned for any key; null means nothing is stored.
         */
        SignalProgram stored;

        @Override
        public SignalProgram load(ProgramKey key) {
            return stored;
        }
    }

    private static final class Logger extends SignalEventLogger {
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void logEvent(int code, long millis, String result, Map<String, String> extras) {
            codes.add(code);
        }
    }

    @Test
    public void adSignalManagerAnswersEmptyAndQueuesFetchUntilInitialised() {
        List<Runnable> queued = new ArrayList<>();
        Store store = new Store();
        Collector collector = new Collector();
        Logger logger = new Logger();
        // queued::add is the executor, so fetch runnables pile up instead of running, and the test
        // chooses when each one runs.
        AdSignalManager manager = new AdSignalManager(null, logger, store, collector, queued::add);

        // Each of the three signal kinds answers an empty string and queues one fetch.
        assertEquals("", manager.getQuerySignals(null));
        assertEquals("", manager.getViewSignals(null, null, null));
        assertEquals("", manager.getClickSignals(null, "q", null, null));
        assertEquals(3, queued.size());
        assertTrue(queued.get(0) instanceof RefreshRunnable);
        assertEquals(0, collector.signalCalls);
        // The stand-in download brings no program, so the fetch leaves it uninitialised.
        queued.get(0).run();
        assertFalse(manager.initialized);

        // An expired stored program does not initialise; a usable one the collector loads does.
        store.stored = new SignalProgram(new SignalProgram.Info("id", "v"), true, false);
        // With the first boolean true, the stored program is refused.
        assertFalse(manager.tryInitialize());
        store.stored = new SignalProgram(new SignalProgram.Info("id", "v"), false, false);
        collector.loadResult = "error";
        // A usable program still fails when the collector's load returns non-null.
        assertFalse(manager.tryInitialize());
        collector.loadResult = null;
        queued.clear();
        // With load returning null, this call initialises the manager, takes the signals from the
        // collector and logs 5001 once.
        assertEquals("sig", manager.getQuerySignals(null));
        assertEquals(Collections.singletonList(5001), logger.codes);
        // Initialised: a fetch is queued only when the collector's program asks for a refresh.
        assertEquals(1, queued.size());
        // Third boolean false: no new fetch is queued.
        collector.current = new SignalProgram(null, false, false);
        manager.getQuerySignals(null);
        assertEquals(1, queued.size());
        // Third boolean true: each call queues one more fetch.
        collector.current = new SignalProgram(null, false, true);
        manager.getQuerySignals(null);
        assertEquals(2, queued.size());
    }

    /**
     * A play with no earlier start gets a start sent first, and only once, since the play after
     * the pause gets none; an explicit start is not repeated by the next play.
     */
    @Test
    public void eventDispatcherSendsStartOnceBeforePlay() {
        List<String> events = new ArrayList<>();
        VideoEvents.Listener listener = new VideoEvents.Listener() {
            public void onPause() { events.add("pause"); }
            public void onStart() { events.add("start"); }
            public void onPlay() { events.add("play"); }
            public void onEnd() { events.add("end"); }
        };
        // Runnable::run runs each listener call inline, so events are recorded in call order.
        EventDispatcher playFirst = new EventDispatcher(Collections.singleton(new ListenerExecutorPair<>(listener, Runnable::run)));
        playFirst.notifyPlay();
        playFirst.notifyPause();
        playFirst.notifyPlay();
        playFirst.notifyEnd();
        assertEquals(Arrays.asList("start", "play", "pause", "play", "end"), events);

        events.clear();
        EventDispatcher startFirst = new EventDispatcher(Collections.singleton(new ListenerExecutorPair<>(listener, Runnable::run)));
        startFirst.notifyStart();
        startFirst.notifyPlay();
        assertEquals(Arrays.asList("start", "play"), events);
    }

    /**
     * "n" is in the by-name map and wins at versions 1, 2 and 4. Version 1 uses the framework
     * lookup and gives null once the registered module is gone. Version 4 prefers the lazy map
     * over the legacy map. Version 2 finds nothing for "both".
     */
    @Test
    public void providerMapFactoryLookupOrder() {
        ProviderRef<ModuleProvider> named = ModuleProvider.of(new LazyProvider<Object>() { });
        ProviderRef<FrameworkModule> framework = new ProviderRef<FrameworkModule>() { };
        ProviderRef<LegacyModule> legacy = new ProviderRef<LegacyModule>() { };
        LazyProvider<LegacyModule> lazy = new LazyProvider<LegacyModule>() { };
        Map<String, ProviderRef<ModuleProvider>> byName = new HashMap<>();
        Map<String, ProviderRef<LegacyModule>> legacies = new HashMap<>();
        Map<String, LazyProvider<LegacyModule>> lazies = new HashMap<>();
        Map<String, ProviderRef<FrameworkModule>> frameworks = new HashMap<>();
        FrameworkModule[] registered = {new FrameworkModule()};
        // The fourth argument yields a (version, name) lookup into frameworks; the fifth yields
        // the registered module through an array slot the test can clear.
        ProviderMapFactory factory = new ProviderMapFactory(byName, legacies, lazies,
                () -> (version, name) -> frameworks.get(name), () -> registered[0]);
        // All three names sit in both the framework and legacy maps, so results differ only by
        // version and by the extra maps.
        for (String name : new String[]{"n", "both", "legacy"}) {
            frameworks.put(name, framework);
            legacies.put(name, legacy);
        }
        byName.put("n", named);
        lazies.put("both", lazy);

        for (int version : new int[]{1, 2, 4}) {
            assertSame(named, factory.getProvider(version, "n"));
        }
        assertSame(framework, source(factory.getProvider(1, "both")));
        assertNull(factory.getProvider(1, "none"));
        registered[0] = null;
        assertNull(factory.getProvider(1, "both"));
        assertSame(lazy, source(factory.getProvider(4, "both")));
        assertSame(legacy, source(factory.getProvider(4, "legacy")));
        assertNull(factory.getProvider(4, "none"));
        assertNull(factory.getProvider(2, "both"));
    }

    /**
     * Hits that do not come from the by-name map come back as ModuleProvider wrappers; source is
     * what each one wraps.
     */
    private static Object source(ProviderRef<ModuleProvider> ref) {
        return ((ModuleProvider) ref).source;
    }

    /**
     * Only lengths count: equal-length arrays with different bytes compare as 0, and the longer
     * array compares greater.
     */
    @Test
    public void byteArrayLengthComparatorOrdersByLengthOnly() {
        ByteArrayLengthComparator comparator = new ByteArrayLengthComparator();
        List<byte[]> arrays = new ArrayList<>(Arrays.asList(new byte[3], new byte[0], new byte[]{9, 9}, new byte[1]));
        arrays.sort(comparator);
        int[] lengths = arrays.stream().mapToInt(a -> a.length).toArray();
        assertTrue(Arrays.equals(new int[]{0, 1, 2, 3}, lengths));
        assertEquals(0, comparator.compare(new byte[]{1, 2}, new byte[]{7, 8}));
        assertTrue(comparator.compare(new byte[5], new byte[2]) > 0);
    }
}
