/*
 * Robolectric tests for two WrapperAdapter constructors. Built from an open helper, it acts as a
 * driver that opens only the database its helper names; built from a file descriptor, its b()
 * gives a readable channel. helper() builds framework helpers whose onCreate makes table t, which
 * the driver checks query.
 */
package app.bridge

import android.os.ParcelFileDescriptor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.nio.ByteBuffer
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WrapperAdapterTest {
    private fun helper(name: String?) = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE t (v TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
    )

    @Test
    fun theDriverOpensOnlyTheDatabaseItsHelperNames() {
        val namedHelper = helper("app.db")
        val named = WrapperAdapter(namedHelper)
        // A path ending in the helper's name is accepted, so this insert lands in app.db and the
        // next count is 1.
        named.open("/data/elsewhere/app.db").prepare("INSERT INTO t VALUES ('x')").use { it.step() }
        named.open("app.db").prepare("SELECT count(*) FROM t").use { it.step(); assertEquals(1L, it.getLong(0)) }
        // Any other name is refused with IllegalArgumentException.
        val other = assertThrows(IllegalArgumentException::class.java) { named.open("other.db") }
        assertEquals("This driver is configured to open a database named 'app.db' but 'other.db' was requested.", other.message)

        val memoryHelper = helper(null)
        val inMemory = WrapperAdapter(memoryHelper)
        // A null-named helper is in memory: it accepts ":memory:", shows its fresh empty table and
        // refuses a file name.
        inMemory.open(":memory:").prepare("SELECT count(*) FROM t").use { it.step(); assertEquals(0L, it.getLong(0)) }
        assertThrows(IllegalArgumentException::class.java) { inMemory.open("app.db") }
        namedHelper.close()
        memoryHelper.close()
    }

    @Test
    fun aFileDescriptorGivesAChannelOverTheFile() {
        val file = Files.createTempFile("upload", ".bin").toFile().apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val channel = WrapperAdapter(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0).b()
        // The file holds three bytes, so the read stops at position 3 and only those entries are
        // compared.
        val read = ByteBuffer.allocate(8)
        channel.use { it.read(read) }
        assertEquals(listOf<Byte>(1, 2, 3), read.array().take(read.position()))
        file.delete()
    }
}
