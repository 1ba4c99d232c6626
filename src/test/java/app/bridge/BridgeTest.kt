/*
 * Plain JVM tests for collection helpers and generated factories. Multi gives AbstractMultimap
 * fixed views and counts how often one is built. With that count, the first test shows that each
 * view is made once and then reused, and that equality and hashing follow asMap. The second test
 * drives a transforming iterator, a list view starting at an index, a comparator-backed map
 * supplier, a read-only map wrapper and the join helper. The third checks that each factory puts
 * exactly what its providers give into the object it builds.
 */
package app.bridge

import com.google.android.gms.internal.ads.zzeex
import org.junit.Assert.*
import org.junit.Test

class BridgeTest {
    /**
     * Two instances built from equal maps must compare equal. Every create method passes its
     * result through built, which bumps builds, while entryIterator does not count.
     */
    class Multi(private val m: Map<Any, Collection<Any>>) : AbstractMultimap() {
        var builds = 0
        private fun <T> built(v: T): T { builds++; return v }
        override fun createEntries(): Collection<Map.Entry<Any, Any>> = built(emptyList())
        override fun entryIterator(): Iterator<Map.Entry<Any, Any>> = emptyList<Map.Entry<Any, Any>>().iterator()
        override fun createAsMap(): Map<Any, Collection<Any>> = built(m)
        override fun createKeySet(): Set<Any> = built(m.keys)
    }

    @Test
    fun multimapCachesViewsAndComparesByMapView() {
        val a = Multi(mapOf("k" to listOf(1)))
        assertSame(a.keySet(), a.keySet())
        assertSame(a.entries(), a.entries())
        assertSame(a.asMap(), a.asMap())
        // Six view calls build only three views, one per kind, because the second call of each
        // returns the cached view.
        assertEquals(3, a.builds)
        // Equal asMap contents give equal multimaps and equal hashes even though the instances
        // differ. Changing the list value to 2 breaks equality.
        assertEquals(a, Multi(mapOf("k" to listOf(1))))
        assertEquals(a.hashCode(), Multi(mapOf("k" to listOf(1))).hashCode())
        assertNotEquals(a, Multi(mapOf("k" to listOf(2))))
    }

    @Test
    fun iteratorsSuppliersAndJoin() {
        val src = mutableListOf(1, 2, 3)
        // transform only rewrites what next returns. remove reaches the underlying iterator, so it
        // deletes 1 from src.
        val it = object : TransformingIterator(src.iterator()) { override fun transform(obj: Any?) = "v$obj" }
        assertEquals("v1", it.next())
        it.remove()
        assertEquals(listOf(2, 3), src)
        // Starting at index 1, the forward walk yields b and c, and previous then steps back from
        // the end to c.
        val view = ListIndexView(FixedList("a", "b", "c"), 1)
        assertEquals(listOf("b", "c"), view.asSequence().toList())
        assertEquals("c", view.previous())
        // Each createMap call returns a new map ordered by the comparator, here reversed, so keys
        // come back 2 then 1.
        val supplier = SortedMapSupplier(Comparator.reverseOrder<Int>())
        val sorted = supplier.createMap()
        sorted[1] = 1
        sorted[2] = 2
        assertEquals(listOf(2, 1), sorted.keys.toList())
        assertNotSame(sorted, supplier.createMap())
        val source = mutableMapOf("a" to 1)
        // create returns the map property, which shows later changes to source yet refuses writes
        // of its own.
        val provider = object : MapProvider(source) { override fun create() = map }
        source["b"] = 2
        assertEquals(2, provider.map["b"])
        assertThrows(UnsupportedOperationException::class.java) { provider.map["c"] = 3 }
        // The separator goes only between items, so two items give a, 1 and an empty list leaves
        // the builder empty.
        assertEquals("a, 1", JoinUtilsKt.joinTo(StringBuilder(), listOf("a", 1), ", ").toString())
        assertEquals("", JoinUtilsKt.joinTo(StringBuilder(), emptyList<Any>(), ", ").toString())
    }

    @Test
    fun factoriesBuildFromTheirProviders() {
        val cache = CacheFactory(null, null, "db", null)
        // Sessions and GatewayStore instances made by the cache share its one gateway object.
        assertSame(cache.gateway, cache.newSession().gateway)
        assertSame(cache.gateway, (cache.newStore("s", null, null) as GatewayStore).gateway)

        val parts = listOf(object : SessionSource {}, object : SdkSource {}, object : AdapterSource {},
            object : SettingsSource {}, object : ClientSource {}, object : EventSource {}, object : RequestSource {},
            object : ResponseSource {}, object : ContextSource {}, object : TimerSource {}, object : StoreSource {})
        // Each part gets its own provider returning that exact object, so a swapped constructor
        // argument would show in the comparison below.
        val p = parts.map { v -> InstanceProvider { v } }
        val r = RequestFactory(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10]).create() as zzeex
        assertEquals(parts, listOf(r.session, r.sdk, r.adapter, r.settings, r.client, r.event, r.request,
            r.response, r.context, r.timer, r.store))

        val config: ConfigSource = object : ConfigSource {}
        val storage: StorageSource = object : StorageSource {}
        val clock: ClockSource = object : ClockSource {}
        val network: NetworkSource = object : NetworkSource {}
        val executor: ExecutorSource = object : ExecutorSource {}
        // modules are asked through provide(), never get()
        val bundle = ServiceBundleFactory(InstanceProvider { config },
            object : StorageModule { override fun provide() = storage; override fun get() = error("get") },
            object : ClockModule { override fun provide() = clock; override fun get() = error("get") },
            object : NetworkModule { override fun provide() = network; override fun get() = error("get") },
            InstanceProvider { executor }).create() as ServiceBundle
        // The bundle's fields must hold the same objects, in the same order, as the sources passed
        // to the factory.
        assertEquals(listOf(config, storage, clock, network, executor),
            listOf(bundle.config, bundle.storage, bundle.clock, bundle.network, bundle.executor))
    }
}
