/*
 * Packs many unrelated one-argument lambdas into one class: `kind` picks a branch, `target` holds
 * the captured state, and `p1` is the call argument. The branches cover cache and database setup,
 * DataStore migrations and corruption fallbacks, launching the editor from a chosen template,
 * cycle-safe toString helpers, type-projection text, one-way null checks, exception rebuilding and
 * serial-descriptor building. Branches that only cause side effects return Unit. The secondary
 * constructor fixes kind 13 for unlocking a mutex.
 */
package app.transform

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.SharedPreferencesMigrationKt
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.privevel.esportlogo.AppClass
import com.privevel.esportlogo.CustomAdManager
import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.home.TemplateActivity
import com.privevel.esportlogo.support.json.LogoTemplate

import java.io.IOException
import java.util.concurrent.Callable

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

import okhttp3.internal.cache.DiskLruCache

/** A one-argument function whose behaviour is chosen by [kind] and applied with [target]. */
class MultiFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The `owner` continuation is not stored; only the mutex is kept, paired with kind 13.
     */
    constructor(target: Mutex, owner: kotlinx.coroutines.CancellableContinuation<Unit>) : this(target, 13)

    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                target as DiskLruCache
                p1 as IOException
                // `k` is set to true whatever the exception says; the cast only checks that `p1`
                // is an IOException.
                target.k = true
                return Unit
            }

            // `p1` is ignored, and any exception thrown by `call()` reaches the caller.
            1 -> return (target as Callable<*>).call()

            // Stores the opened database in the manager's `c` field and returns Unit.
            2 -> {
                (target as RoomConnectionManager).c = p1 as SupportSQLiteDatabase
                return Unit
            }

            3 -> return (target as Function0<*>).invoke()

            4 -> return (target as RoomDatabase).e(p1 as DatabaseConfiguration)

            5 -> {
                target as JavaDataStorage
                p1 as Context
                // Builds a one-element list with a migration for the given context, passing
                // `target.b` as its second argument.
                return listOf(
                    SharedPreferencesMigration(
                        p1,
                        target.b,
                        SharedPreferencesMigrationKt.b(SharedPreferencesMigrationKt.a),
                        SharedPreferencesMigrationKt.a())
                )
            }

            6 -> {
                target as SessionDataSerializer
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1 as CorruptionException)
                // Logs the corruption, then returns a new SessionData built from
                // `target.a.a(null)` with its other two fields null, so a corrupt store yields a
                // default value instead of failing.
                return SessionData(target.a.a(null), null, null)
            }

            7 -> {
                target as TemplateActivity
                p1 as LogoTemplate
                // The template is stored before the intent is built, so the extra reads the same
                // value.
                target.selectedTemplate = p1
                target.editingLauncher.launch(Intent(target, EditingActivity::class.java).apply {
                    putExtra("_template_", target.selectedTemplate)
                    putExtra("inset_top", target.insetTop)
                    putExtra("inset_bottom", target.insetBottom)
                })
                // Both flags default to true, so an ad is requested when either flag is missing or
                // set; `?.` skips the call when the application is null.
                CustomAdManager.getPreferences(target).let { pref ->
                    if (pref.getBoolean("show_home", true) || pref.getBoolean("show_all", true)) {
                        (target.application as AppClass?)?.showAd(target)
                    }
                }
                return Unit
            }

            // Compares by identity, so a list that contains itself prints "(this Collection)"
            // instead of recursing without end.
            8 -> return if (p1 === target) "(this Collection)" else p1.toString()

            // Key and value are each checked by identity against the map; for example, key "a"
            // with the map itself as value gives "a=(this Map)".
            9 -> return((p1 as Map.Entry<*, *>).let {if (it.key === target) "(this Map)" else it.key}.toString() + "=" +
                    p1.let { if (it.value === target) "(this Map)" else it.value }.toString())

            // A null variance marks a star projection and gives "*". Otherwise the suffix is
            // stripped from TypeReference text, and OUT adds "out ", IN adds "in ", while
            // INVARIANT leaves the type name bare.
            10 -> { return (target as TypeReference).run {
                val (variance, type) = p1 as KTypeProjection
                if (variance == null) "*"
                else {
                    val typeAsString = (type as? TypeReference)?.toString()?.removeSuffix(" (Kotlin reflection is not available)") ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeAsString
                        KVariance.IN -> "in $typeAsString"
                        KVariance.OUT -> "out $typeAsString"
                    }
                }
            } }

            11 ->
                return (target as Ref.BooleanRef).run {
                    // Only the first null sets element and returns false. Later nulls and all non-null
                    // values return true.
                    val conflict = !element && p1 == null
                    // For example, the inputs null, 1, null return false, true, true.
                    element = element || conflict
                    !conflict
                }

            // Keeps the rebuilt exception only when its message matches the original's.
            12 -> {
                target as Function1<Throwable, Throwable>
                p1 as Throwable
                // Anything `target` throws becomes null. A rebuilt exception is kept if its
                // message equals the original message, or equals the original's `toString()`, such
                // as "java.lang.IllegalStateException: x".
                return runCatching {
                    val value = target(p1)
                    if (p1.message == value.message || value.message == p1.toString()) value else null
                }.getOrNull()
            }

            13 -> return run {
                (target as Mutex).unlock(null)
            }

            // `Class.cast` throws for a `p1` of another type. Adds a "type" string element, then a
            // "value" contextual element named "kotlinx.serialization.Polymorphic<" plus
            // `target.a.g()` plus ">", and finally sets `b` to an empty list.
            14 -> return ClassSerialDescriptorBuilder::class.java.cast(p1).run {
                ClassSerialDescriptorBuilder.a(this, "type", StringSerializer.b)
                target as PolymorphicSerializer<*>
                val elementDescriptor = SerialDescriptorsKt.e("kotlinx.serialization.Polymorphic<" +
                        target.a.g() + '>', SerialKind.CONTEXTUAL.a)
                ClassSerialDescriptorBuilder.a(this, "value", elementDescriptor)
                b = emptyList()
            }

            15 -> {
                p1 as Int
                // Returns text of the form "<f[p1]>: <g[p1].h()>"; an index out of range throws.
                return "${(target as SerialDescriptorImpl).f[p1]}: ${target.g[p1].h()}"
            }

            16 -> return ClassSerialDescriptorBuilder::class.java.cast(p1).run {
                // No elements are added; only `b` is reset to an empty list.
                target as ObjectSerializer<*>
                b = emptyList()
            }

            // Same text shape as kind 15, but the name comes from the `e` array and the second
            // part comes from the `g(p1)` method.
            17 -> return "${(target as PluginGeneratedSerialDescriptor).e[p1 as Int]
            }: ${target.g(p1).h()}"

            else -> return ClassSerialDescriptorBuilder::class.java.cast(p1).run {
                target as TripleSerializer<*, *, *>
                // The three elements are added in order: "first", "second", "third", taken from
                // the descriptors of `target.a`, `target.b` and `target.c`.
                ClassSerialDescriptorBuilder.a(this, "first", target.a.descriptor)
                ClassSerialDescriptorBuilder.a(this, "second", target.b.descriptor)
                ClassSerialDescriptorBuilder.a(this, "third", target.c.descriptor)
            }
        }
    }
}
