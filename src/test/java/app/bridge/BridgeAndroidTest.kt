/*
 * Runs under Robolectric to check small bridge classes against real Android and Play services
 * parcel types. The first test builds task and adapter objects directly, calls run or invoke once
 * on each, and records what their targets receive. The second writes a safe-parcel object by hand
 * and decodes it through DataParcelCreator. It then shrinks the header's size so decoding must
 * fail, and finally fills a MediaFormat through MediaFormatUtils.
 */
package app.bridge

import android.media.MediaFormat
import android.os.Parcel
import android.util.Pair
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BridgeAndroidTest {
    @Test
    fun tasksAndAdaptersReachTheirTargets() {
        // Statuses -1 and 1 count as settled: the task must neither reject the message nor run the
        // release callback. Statuses 0 and 2 must reject it and run the callback on some thread
        // other than the test's, which released.get waits up to five seconds for.
        for (status in listOf(-1, 0, 1, 2)) {
            var rejected = false
            val released = CompletableFuture<Thread>()
            val message = object : PendingMessage {
                override fun getStatus() = status
                override fun reject() { rejected = true }
            }
            MessageTimeoutTask(EngineGateway(null, null, "e", null, null, null), message) { released.complete(Thread.currentThread()) }.run()
            val settled = status == -1 || status == 1
            assertEquals(!settled, rejected)
            if (settled) assertFalse(released.isDone)
            else assertNotSame(Thread.currentThread(), released.get(5, TimeUnit.SECONDS))
        }

        val got = mutableListOf<Any?>()
        val source = object : SourceId {}
        val callback = object : EventCallback {}
        // The forwarder must hand the pair's first value, its second value and the callback to the
        // host in that order.
        PairDispatchTask(EventForwarder(EventHost { id, s, c -> got.addAll(listOf(id, s, c)) }), Pair(7, source), callback).run()
        assertEquals(listOf(7, source, callback), got)

        // The lambda's value 5 must land in SlotRegistry.priorities at index 3, the slot's number.
        PriorityTask({ 5 }, TaskSlot(3), null).run()
        assertEquals(5, SlotRegistry.priorities[3])

        got.clear()
        val listener = object : client.EventListener {}
        val value = object : CallbackValue {}
        ConsumerAdapter(listener).invoke(ListenerSink { got += it })
        RemoteConsumerAdapter(listener).invoke(client.ListenerHost { got += it })
        ResultConsumerAdapter(value).invoke(ValueSink { got += it })
        assertEquals(listOf(listener, listener, value), got)
        // NoOpConsumer is expected to fail with ClassCastException when given a String.
        assertThrows(ClassCastException::class.java) { NoOpConsumer.INSTANCE.invoke("x") }
    }

    @Test
    fun parcelCreatorReadsFieldsAndMediaFormatGetsCsd() {
        val p = Parcel.obtain()
        // Fields are written out of id order, and one of them uses id 42, which no expected value
        // uses. The two slots never written are expected back as defaults, false and null.
        val start = SafeParcelWriter.beginObjectHeader(p)
        SafeParcelWriter.writeLong(p, 8, 9L)
        SafeParcelWriter.writeStringArray(p, 6, arrayOf("b"), false)
        SafeParcelWriter.writeInt(p, 42, 1)
        SafeParcelWriter.writeString(p, 2, "t", false)
        SafeParcelWriter.writeBoolean(p, 7, true)
        SafeParcelWriter.writeInt(p, 3, 4)
        SafeParcelWriter.writeByteArray(p, 4, byteArrayOf(5), false)
        SafeParcelWriter.finishObjectHeader(p, start)
        p.setDataPosition(0)
        val d = DataParcelCreator().createFromParcel(p) as DataParcel
        assertEquals(listOf(false, "t", 4, listOf<Byte>(5), null, listOf("b"), true, 9L),
            listOf(d.firstFlag, d.text, d.number, d.data.toList(), d.firstArray, d.secondArray.toList(), d.secondFlag, d.longValue))
        // object size 8 ends inside the long field
        p.setDataPosition(start - 4)
        // start is the position just after the header's size int, so start - 4 is that int.
        // Writing 8 there makes the declared end fall inside the data, and the creator must then
        // throw ParseException.
        p.writeInt(8)
        p.setDataPosition(0)
        assertThrows(SafeParcelReader.ParseException::class.java) { DataParcelCreator().createFromParcel(p) }
        p.recycle()

        val f = MediaFormat()
        // Each buffer is expected under csd-N by its list index, so the two one-byte arrays become
        // csd-0 and csd-1.
        MediaFormatUtils.setCsdBuffers(f, listOf(byteArrayOf(1), byteArrayOf(2)))
        // With -1 the width key stays out of the format, while height 3 is stored.
        MediaFormatUtils.setIntegerIfSet(f, "width", -1)
        MediaFormatUtils.setIntegerIfSet(f, "height", 3)
        assertEquals(listOf<Byte>(1, 2), listOf(f.getByteBuffer("csd-0")!![0], f.getByteBuffer("csd-1")!![0]))
        assertFalse(f.containsKey("width"))
        assertEquals(3, f.getInteger("height"))
    }
}
