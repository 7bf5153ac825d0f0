/*
 * Builds parcels by hand in the length-prefixed field layout that the creators f, g, k and l read,
 * then checks what they produce. The tests expect known ids to fill fields, an unknown id to be
 * passed over and absent ids to leave defaults. A body that overruns its declared size is expected
 * to throw BadParcelableException. The tests also check newArray lengths and that m.a hands its
 * arguments to the ud it builds. Each begin must be paired with an end, since end patches the size
 * slot that begin left.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.BadParcelableException;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.as;
import com.google.android.gms.internal.ud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {

    /** Writes a header with the size in the next int, to be filled by end(). */
    static int begin(Parcel parcel, int id) {
        // Header int first, then a zero placeholder for the size; the returned position is where
        // the body starts, so the size slot sits 4 bytes before it.
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Seeks back to the placeholder, writes the body length and returns to the end; if begin
        // returned 8 and the body ends at 24, 16 is written at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static void string(Parcel parcel, int id, String value) {
        int start = begin(parcel, id);
        parcel.writeString(value);
        end(parcel, start);
    }

    /** An int field, with its size in the header's high 16 bits. */
    static void integer(Parcel parcel, int id, int value) {
        // For id 9 the header is (4 << 16) | 9 = 0x00040009, a 4-byte body announced inline,
        // followed by the value.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    static Object read(Parcelable.Creator<?> creator, Parcel parcel) {
        // Rewinds so each creator reads from the start, which lets one parcel be read by several
        // creators in turn.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void creatorsReadKnownFieldsAndSkipUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 1);
        // Id 9 is one the creators are expected to pass over; it comes first, so the known fields
        // after it must still be found.
        integer(parcel, 9, 77);
        string(parcel, 2, "palm");
        int bytes = begin(parcel, 3);
        parcel.writeByteArray(new byte[] { 1, 2, 3 });
        end(parcel, bytes);
        integer(parcel, 4, 42);
        end(parcel, object);

        a all = (a) read(new g(), parcel);
        assertEquals("palm", all.str);
        assertArrayEquals(new byte[] { 1, 2, 3 }, all.bytes);
        assertEquals(42, all.intValue);
        assertEquals("palm", ((e) read(new f(), parcel)).str);
        assertEquals("palm", ((j) read(new k(), parcel)).str);

        Parcel holder = Parcel.obtain();
        object = begin(holder, 1);
        string(holder, 2, "rows");
        int field = begin(holder, 3);
        // The DataHolder writes itself inside field 3, and the end call after it records that
        // field's size.
        new DataHolder(new String[] { "line" }, new String[] { "heart" }).writeToParcel(holder, 0);
        end(holder, field);
        end(holder, object);
        b withData = (b) read(new l(), holder);
        assertEquals("rows", withData.str);
        assertArrayEquals(new String[] { "heart" }, withData.dataHolder.values);
    }

    @Test
    public void absentFieldsKeepTheirDefaults() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 1);
        integer(parcel, 4, 5);
        end(parcel, object);

        a some = (a) read(new g(), parcel);
        assertNull(some.str);
        assertNull(some.bytes);
        assertEquals(5, some.intValue);
        assertNull(((e) read(new f(), parcel)).str);
        assertNull(((j) read(new k(), parcel)).str);
        assertNull(((b) read(new l(), parcel)).dataHolder);
        // An object with an empty body leaves intValue at 0.
        assertEquals(0, ((a) read(new g(), emptyObject())).intValue);
    }

    static Parcel emptyObject() {
        Parcel parcel = Parcel.obtain();
        end(parcel, begin(parcel, 1));
        return parcel;
    }

    @Test
    public void parcelThatDoesNotEndWhereItsHeaderSaysIsRefused() {
        Parcelable.Creator<?>[] creators = { new f(), new g(), new k(), new l() };
        for (Parcelable.Creator<?> creator : creators) {
            Parcel parcel = Parcel.obtain();
            // The header claims a 4-byte body, but the string field after it is longer, so reading
            // runs past the declared end.
            parcel.writeInt(0xffff0001);
            parcel.writeInt(4);
            string(parcel, 2, "longer than four bytes");
            try {
                read(creator, parcel);
                fail(creator.getClass().getSimpleName());
            } catch (BadParcelableException expected) {
            }
        }
    }

    @Test
    public void newArrayHasTheAskedSize() {
        assertEquals(3, new f().newArray(3).length);
        assertEquals(2, ((a[]) new g().newArray(2)).length);
        assertEquals(0, ((j[]) new k().newArray(0)).length);
        assertEquals(4, ((b[]) new l().newArray(4)).length);
    }

    @Test
    public void clientBuilderBuildsTheClientFromWhatItIsGiven() {
        as settings = new as();
        com.google.android.gms.common.api.e.b callbacks = new com.google.android.gms.common.api.e.b() {
        };
        com.google.android.gms.common.api.e.c listener = new com.google.android.gms.common.api.e.c() {
        };
        ud client = (ud) new m().a(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), settings, null,
                callbacks, listener);

        assertSame(RuntimeEnvironment.getApplication(), client.context);
        assertSame(Looper.getMainLooper(), client.looper);
        assertSame(settings, client.settings);
        assertSame(callbacks, client.callbacks);
        assertSame(listener, client.listener);
    }
}
