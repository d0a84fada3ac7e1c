/*
 * Tests MultiActionHandler used as a function whose second constructor argument picks its
 * behaviour. Each result is checked against fixed strings or against what kotlinx.serialization
 * and the preferences store produce. The file opt-in covers buildSerialDescriptor.
 */
@file:OptIn(InternalSerializationApi::class)

package app.collections

import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.serial.internal.SerialTriple
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MultiActionHandlerTest {
    @Test
    fun textMappersIndentLinesAndMarkACollectionInsideItself() {
        val indent = MultiActionHandler("  ", 1)
        assertEquals("  x", indent("x"))
        // Blank lines get no prefix: one shorter than the indent becomes the indent itself, and a
        // longer one is kept, as Kotlin's prependIndent does.
        assertEquals("  ", indent(" "))
        assertEquals("   ", indent("   "))

        val self = ArrayList<Any?>()
        // Only an element that is the collection itself gets the marker; other elements render as
        // their value, so 1 gives "1".
        assertEquals("(this Collection)", MultiActionHandler(self, 23)(self))
        assertEquals("1", MultiActionHandler(self, 23)(1))
    }

    @Test
    fun typeProjectionsRenderWithTheirVariance() {
        val render = MultiActionHandler(null, 24)
        assertEquals("*", render(KTypeProjection.STAR))
        // Types print as Java class names, so Int becomes java.lang.Integer, with in or out for
        // variance and no prefix when invariant.
        assertEquals("in java.lang.String", render(KTypeProjection.contravariant(typeOf<String>())))
        assertEquals("out java.lang.Integer", render(KTypeProjection.covariant(typeOf<Int>())))
        assertEquals("java.util.List<java.lang.Integer>", render(KTypeProjection.invariant(typeOf<List<Int>>())))
    }

    private fun shape(d: SerialDescriptor) =
        (0 until d.elementsCount).map { Triple(d.getElementName(it), d.getElementDescriptor(it).serialName, d.getElementDescriptor(it).kind) }

    @Test
    fun descriptorBuildersDeclareTheLibrarysElements() {
        val polymorphic = PolymorphicSerializer(Any::class)
        val built = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            // Kind 8 adds the same elements that the library's polymorphic descriptor declares, so
            // the two shapes match.
            MultiActionHandler(polymorphic, 8)(this)
        }
        assertEquals(shape(polymorphic.descriptor), shape(built))

        val triple = TripleSerializer(String.serializer(), Int.serializer(), Boolean.serializer())
        val parts = SerialTriple(String.serializer(), Int.serializer(), Boolean.serializer())
        val builtTriple = buildClassSerialDescriptor("kotlin.Triple") { MultiActionHandler(parts, 12)(this) }
        assertEquals(shape(triple.descriptor), shape(builtTriple))
        // Kind 9 gives element 2 of the built triple as its name, a colon and its serial name.
        assertEquals("third: kotlin.Boolean", MultiActionHandler(builtTriple, 9)(2))
    }

    @Test
    fun heartBeatsKeepOnlyTodaysStampAndTheirCount() {
        val storage = HeartBeatInfoStorage()
        val today = storage.format(System.currentTimeMillis())
        val kept = stringSetPreferencesKey("agent-a")
        val old = stringSetPreferencesKey("agent-b")
        val other = stringPreferencesKey("last-agent")
        val prefs = mutablePreferencesOf()
        prefs[kept] = setOf("2001-01-01", today)
        prefs[old] = setOf("2001-01-01")
        prefs[other] = "agent-a"

        // Prunes in place and returns null: stamps other than today's are dropped, a set left
        // empty is removed, non-set keys stay, and the default key gets the number of stamps left,
        // here 1.
        assertNull(MultiActionHandler(storage, 17)(prefs))
        assertEquals(setOf(today), prefs[kept])
        assertNull(prefs[old])
        assertEquals("agent-a", prefs[other])
        assertEquals(1L, prefs[HeartBeatInfoStorage.defaultKey])

        // With no stamp from today left, the count key is removed too.
        prefs[kept] = setOf("2001-01-01")
        MultiActionHandler(storage, 17)(prefs)
        assertNull(prefs[HeartBeatInfoStorage.defaultKey])
    }
}
