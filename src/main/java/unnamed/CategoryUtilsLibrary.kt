/*
 * A set of standalone helpers used across the app: coroutine exception routing and context
 * merging, a lenient string formatter, a font weight adjuster, elevation updates for shape
 * backgrounds, JSON encoding checks, a duration encoding that stores a value shifted left one bit
 * with the low bit marking milliseconds, second-factor conversion, a grid run penalty, awaiting a
 * Task, and component and domain builders. The duration helpers are chained: parseIsoDuration
 * parses each component, passes it through durationFromLong or durationFromDouble, and those end
 * in durationOfNanos or durationOfMillis. Most other functions stand alone.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.fragment.app.l
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.android.gms.tasks.Task
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.core.navigator.NavigationActivity
import com.telbelix.moneymanagement.presentation.screens.category.parentIncomeIconCategories
import com.telbelix.moneymanagement.presentation.screens.category.parentSpendingIconCategories
import com.telbelix.moneymanagement.presentation.screens.category.models.Category
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToLong

/**
 * One shared empty array that callers can reuse instead of allocating their own empty ones.
 */
@JvmField
val EMPTY_ARRAY: Array<Continuation<*>> = arrayOf()

/**
 * Routes an exception to the context's handler when one is present. Otherwise, or when that
 * handler throws, it goes to CoroutineExceptionFallback.handleUncaught.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
  try {
    val handler = context[CoroutineExceptionHandlerKey.INSTANCE]
    // The handler is cast to CoroutineExceptionHandlerImpl, so a handler of any other class throws
    // here and lands in the catch below.
    if (handler != null) {
      (handler as CoroutineExceptionHandlerImpl).handleException(context, exception)
      return
    }
  } catch (t: Throwable) {
    // If the handler rethrew the same exception, it is passed on unchanged. Otherwise the
    // handler's failure is wrapped, and the original is kept as a suppressed exception.
    val finalException =
      if (exception === t) exception
      else
        RuntimeException("Exception while trying to handle coroutine exception", t).apply {
          addSuppressed(exception)
        }
    CoroutineExceptionFallback.handleUncaught(context, finalException)
    return
  }
  CoroutineExceptionFallback.handleUncaught(context, exception)
}

fun <T> arrayIterator(array: Array<T>) = ArrayElementIterator(array)

/**
 * Replaces each "%s" in template with the next argument, in order. Surplus arguments are appended
 * in brackets, so ("a %s b", 1, 2) gives "a 1 b [2]". Surplus placeholders stay as literal "%s".
 */
fun formatMessage(template: String, vararg args: Any?): String {
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  for (index in values.indices) {
    val arg = values[index]
    // The argument array is overwritten in place with each argument's string form. A null argument
    // becomes "null".
    values[index] =
      if (arg == null) {
        "null"
      } else {
        try {
          arg.toString()
        } catch (e: Exception) {
          // A failing toString does not stop formatting. The argument is shown as class@hash with
          // the exception's class, and a warning is logged.
          val objectToString =
            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
          Logger.getLogger("com.google.common.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
          "<" + objectToString + " threw " + e.javaClass.name + ">"
        }
      }
  }
  // The builder is sized for the template plus 16 characters per argument, so it can still grow
  // when arguments are longer.
  val builder = StringBuilder(template.length + 16 * values.size)
  var templateStart = 0
  var i = 0
  while (i < values.size) {
    val placeholderStart = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) break
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[i++])
    // shift by 2 to skip "%s"
    templateStart = placeholderStart + 2
  }
  builder.append(template, templateStart, template.length)
  // if we run out of placeholders, append the extra args in square braces
  if (i < values.size) {
    builder.append(" [")
    builder.append(values[i++])
    while (i < values.size) {
      builder.append(", ")
      builder.append(values[i++])
    }
    builder.append(']')
  }
  return builder.toString()
}

/**
 * 根据设置调整字体字重
 * 注意：这里没有强制适配 minApi>=31 的版本了（调用者可能还得关心），
 * 但在 Android 10 上，该函数最终会返回 null，且不会抛异常
 *
 * @param configuration 需要调整配置
 * @param originalTypeface 原始字体
 * @return 调整配置后的字体
 */
fun createWeightAdjustedTypeface(
  configuration: Configuration,
  originalTypeface: Typeface?,
): Typeface? {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    // 字体调整不为默认值，尝试对字体进行调整配重
    if (configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
      configuration.fontWeightAdjustment != 0
    ) {
      // On API 31 and above, a weight of 400 with an adjustment of 300 gives 700, and 900 with 300
      // is capped at 1000. A null typeface falls through to null.
      originalTypeface?.let { typeface ->
        return Typeface.create(
          typeface,
          // 系统中字体的字重范围在 1-1000 之间，因此此处限制一下最大值
          (typeface.weight + configuration.fontWeightAdjustment).coerceIn(1, 1000),
          typeface.isItalic,
        )
      }
    }
  }
  return null
}

/**
 * Parses a [Long]; values with more than 16 digits are clamped to
 * [Long.MIN_VALUE] or [Long.MAX_VALUE].
 */
fun String.parseLongOrSaturate(): Long {
  val value = this
  val length = value.length
  var startIndex = 0
  // A leading sign is skipped when counting digits. "+12345678901234567" has 17 digits, so it
  // returns Long.MAX_VALUE without being parsed.
  if (length > 0 && "+-".indexOf(value[0]) >= 0) {
    startIndex = 1
  }
  if (length - startIndex > 16) {
    // Saturation applies only when every character after the sign is a digit. Any other long
    // string reaches toLong below and throws NumberFormatException.
    if ((startIndex..value.lastIndex).all { value[it] in '0'..'9' }) {
      return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
    }
  }
  // Only a leading "+" is dropped before toLong; a leading "-" is kept.
  return (if (value.startsWith("+")) value.drop(1) else value).toLong()
}

/**
 * Merging an empty context returns the receiver itself. Any other context is folded element by
 * element onto the receiver with CoroutineContextMerge.INSTANCE.
 */
fun CoroutineContext.plusContext(context: CoroutineContext): CoroutineContext =
  if (context !== EmptyCoroutineContext) context.fold(this, CoroutineContextMerge.INSTANCE) else this

/**
 * Nulls the half-open range from fromIndex up to, but not including, toIndex. When fromIndex >=
 * toIndex, nothing changes.
 */
fun Array<Any?>.resetRange(fromIndex: Int, toIndex: Int) {
  for (index in fromIndex until toIndex) {
    this[index] = null
  }
}

fun namedSymbol(name: String): NamedSymbol = NamedSymbol(name, 1)

fun setBackgroundElevation(view: View, elevation: Float) {
  val background = view.background
  if (background is ShapeBackgroundDrawable) {
    background.setElevation(elevation)
  }
}

fun refreshParentAbsoluteElevation(view: View) {
  val background = view.background
  if (background is ShapeBackgroundDrawable) {
    setParentAbsoluteElevation(view, background)
  }
}

/**
 * Only has an effect when the drawable's elevation overlay is present and enabled. For example, a
 * view inside parents at elevations 2 and 4 gets 6.
 */
fun setParentAbsoluteElevation(view: View, drawable: ShapeBackgroundDrawable) {
  val overlay = drawable.state.elevationOverlay
  if (overlay != null && overlay.enabled) {
    // Sum the elevations of all ancestor views.
    var absoluteElevation = 0.0f
    var parent: ViewParent? = view.parent
    while (parent is View) {
      absoluteElevation += ViewElevationCompat.getElevation(parent)
      parent = parent.parent
    }
    val state = drawable.state
    // The drawable is refreshed only when the sum has changed, so repeated calls with the same
    // ancestors do no further work.
    if (state.parentAbsoluteElevation != absoluteElevation) {
      state.parentAbsoluteElevation = absoluteElevation
      drawable.refreshElevation()
    }
  }
}

/**
 * A list encodes as LIST and a polymorphic type as POLY_OBJ. A map whose key is primitive or enum
 * encodes as MAP. Any other map key needs allowStructuredMapKeys, which encodes the map as LIST;
 * without it, an error is thrown. Everything else encodes as OBJ.
 */
fun JsonFormat.switchMode(desc: TypeDescriptor): EncodingMode {
  val kind = desc.kind
  return when {
    kind is PolymorphicTypeKind -> EncodingMode.POLY_OBJ
    kind == StructureTypeKind.LIST -> EncodingMode.LIST
    kind == StructureTypeKind.MAP -> {
      val keyDescriptor = desc.getElementDescriptor(0).carrierDescriptor(serializersModule)
      val keyKind = keyDescriptor.kind
      if (keyKind is PrimitiveTypeKind || keyKind == EnumTypeKind.INSTANCE) {
        EncodingMode.MAP
      } else if (configuration.allowStructuredMapKeys) {
        EncodingMode.LIST
      } else {
        throw JsonErrors.invalidKeyKind(keyDescriptor)
      }
    }
    else -> EncodingMode.OBJ
  }
}

fun throwOnFailure(value: Any?) {
  if (value is FailureResult) {
    throw value.exception
  }
}

/**
 * A NaN value is rejected. The value is rounded to nanoseconds, and stored as nanoseconds when it
 * lies inside the range below. Otherwise it is recomputed in milliseconds and normalized.
 */
fun durationFromDouble(value: Double, unit: TimeSpanUnit): Long {
  val valueInNs = TimeSpanUnits.convertDouble(value, unit, TimeSpanUnit.NANOSECONDS)
  require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
  val nanos = valueInNs.roundToLong()
  return if (nanos in -4611686018426999999L..4611686018426999999L) {
    durationOfNanos(nanos)
  } else {
    durationOfMillisNormalized(
      TimeSpanUnits.convertDouble(value, unit, TimeSpanUnit.MILLISECONDS).roundToLong(),
    )
  }
}

fun durationFromInt(value: Int, unit: TimeSpanUnit): Long {
  // Units up to SECONDS go straight to nanoseconds, since even 2,147,483,647 seconds is about
  // 2.1e18 ns, inside the range durationFromLong accepts. Larger units take the checked path.
  return if (unit <= TimeSpanUnit.SECONDS) {
    durationOfNanos(TimeSpanUnits.convertLong(value.toLong(), unit, TimeSpanUnit.NANOSECONDS))
  } else {
    durationFromLong(value.toLong(), unit)
  }
}

fun durationFromLong(value: Long, unit: TimeSpanUnit): Long {
  // The nanosecond bound is expressed in the caller's unit, so the range check needs no
  // multiplication that could overflow.
  val maxNsInUnit = TimeSpanUnits.convertLong(4611686018426999999L, TimeSpanUnit.NANOSECONDS, unit)
  if (value in -maxNsInUnit..maxNsInUnit) {
    return durationOfNanos(TimeSpanUnits.convertLong(value, unit, TimeSpanUnit.NANOSECONDS))
  }
  // Values outside the range are converted to milliseconds with TimeUnit, which saturates, and
  // then clamped before encoding.
  val millis = TimeSpanUnit.MILLISECONDS.timeUnit.convert(value, unit.timeUnit)
  return durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
}

fun namedEntry(name: String, value: EntryValue): NamedEntry = NamedEntry(name, EntryValueHolder(value))

/**
 * A non-empty zze() yields a PhoneSecondFactorInfo with zze() as its phone number. Otherwise, a
 * non-null zzb() yields a TotpSecondFactorInfo. An enrollment with neither, or a null enrollment,
 * yields null.
 */
fun toSecondFactorInfo(enrollment: zzafq?): SecondFactorInfo? {
  if (enrollment == null) {
    return null
  }
  if (!TextUtils.isEmpty(enrollment.zze())) {
    val uid = enrollment.zzd()
    val displayName = enrollment.zzc()
    val enrollmentTimestamp = enrollment.zza()
    val phoneNumber = enrollment.zze()
    Checks.checkNotEmpty(phoneNumber)
    return PhoneSecondFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber)
  }
  var totpFactor: TotpSecondFactorInfo? = null
  if (enrollment.zzb() != null) {
    val uid = enrollment.zzd()
    val displayName = enrollment.zzc()
    val enrollmentTimestamp = enrollment.zza()
    val totpInfo = enrollment.zzb()
    Checks.checkNotNull(totpInfo, "totpInfo cannot be null.")
    totpFactor = TotpSecondFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo)
  }
  return totpFactor
}

/**
 * Builds one Bundle per event, in the same order, each holding event_type and event_timestamp.
 */
fun toEventBundles(events: ArrayList<TrackedEvent>): ArrayList<Bundle> {
  val bundles = ArrayList<Bundle>()
  for (event in events) {
    val bundle = Bundle()
    bundle.putInt("event_type", event.eventType())
    bundle.putLong("event_timestamp", event.eventTimestamp())
    bundles.add(bundle)
  }
  return bundles
}

/**
 * Null or empty input gives a new empty list. Entries that toSecondFactorInfo maps to null are
 * dropped, so the result can be shorter than the input.
 */
fun toSecondFactorInfoList(enrollments: List<zzafq?>?): ArrayList<SecondFactorInfo> {
  if (enrollments != null && !enrollments.isEmpty()) {
    val infos = ArrayList<SecondFactorInfo>()
    for (enrollment in enrollments) {
      val info = toSecondFactorInfo(enrollment)
      if (info != null) {
        infos.add(info)
      }
    }
    return infos
  }
  return ArrayList()
}

/**
 * Parses ISO-8601 durations with days before T, and hours, minutes and seconds after it. "PT1H30M"
 * adds one hour and 30 minutes, and "-P1D" is one negative day.
 */
fun parseIsoDuration(value: String): Long {
  val length = value.length
  if (length == 0) {
    throw IllegalArgumentException("The string is empty")
  }
  val firstChar = value[0]
  var index = if (firstChar == '+' || firstChar == '-') 1 else 0
  val isNegative = index > 0 && value.startsWith('-')
  if (length <= index) {
    throw IllegalArgumentException("No components")
  }
  // A bare sign, or a string without "P" after the optional sign, is rejected, and so is a lone
  // "P".
  if (value[index] != 'P') {
    throw IllegalArgumentException()
  }
  index++
  if (index == length) {
    throw IllegalArgumentException()
  }
  var result = 0L
  var prevUnit: TimeSpanUnit? = null
  var isTimeComponent = false
  while (index < length) {
    if (value[index] == 'T') {
      // A second "T", or a "T" at the end as in "PT", is rejected.
      if (isTimeComponent || ++index == length) {
        throw IllegalArgumentException()
      }
      isTimeComponent = true
      continue
    }
    var end = index
    while (end < value.length) {
      val c = value[end]
      // The number may hold signs and dots, so "PT-1.5S" gives a component of "-1.5".
      if (!(c in '0'..'9' || "+-.".indexOf(c) >= 0)) {
        break
      }
      end++
    }
    val component = value.substring(index, end)
    if (component.isEmpty()) {
      throw IllegalArgumentException()
    }
    index += component.length
    // A number at the end of the string, as in "P1", has no unit letter after it.
    if (index < 0 || index > value.lastIndex) {
      throw IllegalArgumentException("Missing unit for value " + component)
    }
    val unitChar = value[index]
    index++
    val unit =
      if (!isTimeComponent) {
        if (unitChar != 'D') {
          throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar)
        }
        TimeSpanUnit.DAYS
      } else {
        when (unitChar) {
          'H' -> TimeSpanUnit.HOURS
          'M' -> TimeSpanUnit.MINUTES
          'S' -> TimeSpanUnit.SECONDS
          else -> throw IllegalArgumentException("Invalid duration ISO time unit: " + unitChar)
        }
      }
    // Units must strictly decrease, so "PT30M1H" and repeated units such as "PT1H2H" are rejected.
    if (prevUnit != null && prevUnit <= unit) {
      throw IllegalArgumentException("Unexpected order of duration components")
    }
    val dotIndex = component.indexOf('.')
    val componentDuration: Long
    // For "PT1.5S", the whole part "1" is added exactly and ".5" is converted as a double. No
    // other unit takes a fraction.
    if (unit == TimeSpanUnit.SECONDS && dotIndex > 0) {
      val whole = component.substring(0, dotIndex)
      result = DurationMath.add(result, durationFromLong(whole.parseLongOrSaturate(), unit))
      val fraction = component.substring(dotIndex)
      componentDuration = durationFromDouble(fraction.toDouble(), unit)
    } else {
      componentDuration = durationFromLong(component.parseLongOrSaturate(), unit)
    }
    result = DurationMath.add(result, componentDuration)
    prevUnit = unit
  }
  // For milliseconds 3 encoded as 7: 7 shr 1 = 3, which becomes -6 after negating and shifting,
  // plus the low bit 1 gives -5. That decodes to -3 milliseconds.
  if (isNegative) {
    // Negate the value while keeping the unit bit.
    result = (-(result shr 1) shl 1) + (result.toInt() and 1)
  }
  return result
}

/**
 * Only checks the type. asJsonDecoder below does the same check for decoders and also returns the
 * cast value.
 */
fun ValueEncoder.requireJsonEncoder() {
  if (this !is JsonValueEncoder) {
    throw IllegalStateException(
      "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}",
    )
  }
}

/**
 * Any failure to resolve a Context is replaced by MissingContextException, and the original
 * exception is not attached.
 */
fun DependencyScope.androidContext(): Context {
  try {
    return resolve(null, Context::class, null) as Context
  } catch (e: Exception) {
    throw MissingContextException()
  }
}

/**
 * Scores runs of five or more equal cells, row by row when isHorizontal and column by column
 * otherwise. A run of n cells adds 3 + (n - 5), so a run of 7 adds 5.
 */
fun applyRunPenalty(grid: BitGrid, isHorizontal: Boolean): Int {
  val outerLimit = if (isHorizontal) grid.height else grid.width
  val innerLimit = if (isHorizontal) grid.width else grid.height
  val cells = grid.bytes as Array<ByteArray>
  var penalty = 0
  for (i in 0 until outerLimit) {
    var prevBit: Byte = -1
    var sameCount = 0
    for (j in 0 until innerLimit) {
      val bit = if (isHorizontal) cells[i][j] else cells[j][i]
      if (bit == prevBit) {
        sameCount++
      } else {
        if (sameCount >= 5) {
          penalty += 3 + (sameCount - 5)
        }
        sameCount = 1
        prevBit = bit
      }
    }
    // The last run of each line is scored here, since no change of value closes it inside the
    // loop.
    if (sameCount >= 5) {
      penalty += 3 + (sameCount - 5)
    }
  }
  return penalty
}

/**
 * A negative capacity throws, and zero gives an empty array.
 */
fun allocateArray(capacity: Int): Array<Any?> {
  require(capacity >= 0) { "capacity must be non-negative." }
  return arrayOfNulls<Any?>(capacity)
}

fun ValueDecoder.asJsonDecoder(): JsonValueDecoder =
  this as? JsonValueDecoder
    ?: throw IllegalStateException(
      "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}",
    )

/**
 * A task that has already completed resolves without suspending: its exception is thrown, a
 * cancelled task throws CancellationException, and otherwise its result is returned.
 */
suspend fun <T> Task<T>.await(): T {
  if (isComplete) {
    val failure = exception
    if (failure != null) {
      throw failure
    }
    if (isCanceled) {
      throw CancellationException("Task $this was cancelled normally.")
    }
    return result
  }
  // Otherwise the coroutine suspends on a cancellable continuation. TaskCompletionResumer,
  // registered with ImmediateExecutor.INSTANCE, resumes it when the task completes.
  return suspendCoroutineUninterceptedOrReturn { continuation ->
    val cancellable = CancellableResumeContinuation(1, continuation.intercepted())
    cancellable.initCancellability()
    addOnCompleteListener(ImmediateExecutor.INSTANCE, TaskCompletionResumer(cancellable))
    cancellable.getResult()
  }
}

/**
 * An inline descriptor is unwrapped through its first element, repeatedly, down to the descriptor
 * that carries it. A contextual descriptor has its provider checked but is returned as is.
 */
fun TypeDescriptor.carrierDescriptor(module: SerializerModule): TypeDescriptor {
  var descriptor = this
  if (kind == ContextualTypeKind.INSTANCE) {
    val serializableClass = (this as? ContextAwareDescriptor)?.serializableClass
    if (serializableClass != null) {
      ContextualProviderCheck.verify(module.contextualProviders[serializableClass])
    }
  } else if (isInline) {
    descriptor = getElementDescriptor(0).carrierDescriptor(module)
  }
  return descriptor
}

fun checkArgument(expression: Boolean) {
  if (!expression) {
    throw IllegalArgumentException()
  }
}

/**
 * A parallelism of zero or below throws IllegalArgumentException, with the value in the message.
 */
fun checkParallelism(parallelism: Int) {
  require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Registers a fixed name and version as a VersionEntry component. contextVersionComponent below
 * does the same but computes the version from a required Context through extractor.
 */
fun libraryVersionComponent(name: String, version: String): ComponentSpec {
  val versionEntry = VersionEntry(name, version)
  val builder = ComponentSpec.builder(VersionEntry::class.java)
  builder.type = 1
  builder.factory(InstanceFactory(versionEntry, 0))
  return builder.build()
}

/**
 * Only mode 1 selects AlternateModeStrategy. Mode 0, and any unknown value, falls back to
 * DefaultModeStrategy.
 */
fun createModeStrategy(mode: Int): ModeStrategy {
  return when (mode) {
    0 -> DefaultModeStrategy()
    1 -> AlternateModeStrategy()
    else -> DefaultModeStrategy()
  }
}

fun createFailure(exception: Throwable): FailureResult = FailureResult(exception)

/** Encodes a millisecond value; the low bit marks the millisecond unit. */
fun durationOfMillis(millis: Long): Long = (millis shl 1) + 1L

/**
 * Milliseconds that still fit as nanoseconds are stored as nanoseconds, so 5 ms becomes 5,000,000
 * ns, encoded as 10,000,000. Larger values are clamped and kept in milliseconds.
 */
fun durationOfMillisNormalized(millis: Long): Long =
  if (millis in -4611686018426L..4611686018426L) {
    durationOfNanos(millis * 1000000)
  } else {
    durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
  }

/** Encodes a nanosecond value; the low bit stays clear. */
fun durationOfNanos(nanos: Long): Long = nanos shl 1

/**
 * Emits each element of channel to collector in order, and rethrows any failure from receiving or
 * emitting.
 */
suspend fun <T> emitAllFromChannel(
  collector: ValueCollector<T>,
  channel: ReceivingChannel<T>,
  consume: Boolean,
) {
  var failure: Throwable? = null
  try {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
      collector.emit(iterator.next())
    }
  } catch (e: Throwable) {
    failure = e
    throw e
  } finally {
    // With consume set, the channel is cancelled when emission ends. A failure that is not already
    // a CancellationException is wrapped in one that keeps it as the cause.
    if (consume) {
      val cause = failure
      if (cause == null) {
        channel.cancel(null)
      } else {
        channel.cancel(
          cause as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed").apply {
              initCause(cause)
            },
        )
      }
    }
  }
}

fun <E : Enum<E>> enumEntriesOf(entries: Array<E>) = EnumEntryList(entries)

fun contextVersionComponent(name: String, extractor: VersionExtractor): ComponentSpec {
  val builder = ComponentSpec.builder(VersionEntry::class.java)
  builder.type = 1
  builder.add(ComponentDependency.required(Context::class.java))
  builder.factory(ContextVersionFactory(name, extractor, 0))
  return builder.build()
}

fun getDialogAuthority(): String = String.format("m.%s", SdkDomainSettings.primaryDomain)

fun getGraphUrl(): String = String.format("https://graph.%s", SdkDomainSettings.getGraphDomain())

fun getSecondaryDialogAuthority(): String = String.format("m.%s", SdkDomainSettings.secondaryDomain)
