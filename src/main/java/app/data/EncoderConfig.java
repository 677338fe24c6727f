/*
 * Serves two separate roles. As a Configurator, its shared INSTANCE registers one singleton
 * ObjectEncoder per data class with the EncoderConfig passed to configure. Alongside that, static
 * helpers cover coroutine work: cancelling the context's Job, checking it is still active, and
 * suspending for a delay through the context's dispatcher or DefaultDelay. Other helpers draw
 * random ints from inclusive ranges, allocate, copy and clear arrays, copy streams, and write
 * fields by reflection. The helpers keep no state between calls and do not touch configure.
 */
package app.data;

import kotlinx.coroutines.CancellableContinuationImpl;
import app.coroutine.cancel.CancelledResult;
import app.coroutine.cancel.CancelledResultImpl;
import app.coroutine.cancel.Delay;
import app.coroutine.cancel.DefaultDelay;
import kotlinx.coroutines.Job;
import app.coroutine.context.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ble.command.CommonUtilsKt;
import app.encoding.config.Configurator;
import kotlin.jvm.internal.Intrinsics;
import app.random.Random;
import app.range.IntRange;
import kotlin.Unit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

public final class EncoderConfig implements Configurator {
    /**
     * No instance fields, so one shared instance serves every caller.
     */
    public static final Configurator INSTANCE = new EncoderConfig();

    public EncoderConfig() {
    }

    // Always passes a null cause, whatever the mask says.
    public static void cancelJob$default(CoroutineContext coroutineContext, CancellationException th, int i, Object obj) {
        // The CancellationException, int and Object arguments are ignored; only the context
        // reaches cancelJob.
        cancelJob(coroutineContext, null);
    }

    /**
     * Ignores all three arguments and returns a new CancelledResultImpl built with null each time.
     */
    public static CancelledResult createCancelledResult(Job job, int i, Object obj) {
        return new CancelledResultImpl(null);
    }

    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException th) {
        // Finds the Job through its key; a context without a Job makes the call a no-op rather
        // than an error.
        Job job = (Job) coroutineContext.get(Job.Key.INSTANCE);
        if (job != null) {
            job.cancel(th);
        }
    }

    /**
     * Suspending-function shape: the continuation receives Unit after j milliseconds, and the
     * method returns COROUTINE_SUSPENDED while waiting.
     */
    public static final Object delayMillis(long j, Continuation<? super Unit> continuation) {
        // Zero or negative delays return at once, without suspending or touching the dispatcher.
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        // The continuation is intercepted first so that, when resumed, it runs on the caller's
        // dispatcher.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(CommonUtilsKt.intercepted(continuation), 1);
        // Links the continuation to the parent Job before scheduling, so cancelling that Job also
        // ends the wait.
        cancellableContinuationImpl.initCancellability();
        // Long.MAX_VALUE schedules no resume at all, so the call stays suspended until its Job is
        // cancelled.
        if (j < Long.MAX_VALUE) {
            getDispatcherOrDefault(cancellableContinuationImpl.context).scheduleResumeAfterDelay(j, cancellableContinuationImpl);
        }
        // getResult yields COROUTINE_SUSPENDED while the wait is pending, and that marker is
        // passed up to the caller. Any other value means the continuation already finished, so
        // Unit is returned.
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final void ensureActive(CoroutineContext coroutineContext) {
        // A context with no Job counts as active. If there is a Job that is cancelled or
        // completed, its cancellation exception is thrown so the caller stops.
        Job job = (Job) coroutineContext.get(Job.Key.INSTANCE);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Picks the Delay that schedules the timed resume for delayMillis.
     */
    public static final Delay getDispatcherOrDefault(CoroutineContext coroutineContext) {
        // Uses the context's interceptor only if it also implements Delay. A missing interceptor,
        // or one without Delay, falls back to DefaultDelay.INSTANCE.
        CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key.INSTANCE);
        Delay delay = element instanceof Delay ? (Delay) element : null;
        if (delay == null) {
            return DefaultDelay.INSTANCE;
        }
        return delay;
    }

    public static final int nextRandomInt(Random random, IntRange intRange) {
        // The range is inclusive at both ends. An empty range fails up front, since no value can
        // be drawn.
        if (intRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + intRange);
        } else if (intRange.last < Integer.MAX_VALUE) {
            return random.nextInt(intRange.first, intRange.last + 1);
        } else {
            // Here last is Integer.MAX_VALUE, so last + 1 would overflow. A range that also starts
            // at Integer.MIN_VALUE covers every int, so plain nextInt() draws from all of them.
            if (intRange.first <= Integer.MIN_VALUE) {
                return random.nextInt();
            }
            // Shifts the range down by one and adds it back, relying on the exclusive upper bound
            // the first branch uses. For 5..MAX_VALUE, nextInt(4, MAX_VALUE) yields 4 to MAX_VALUE
            // − 1, and adding 1 gives 5 to MAX_VALUE. first − 1 cannot underflow because first is
            // above MIN_VALUE here.
            return random.nextInt(intRange.first - 1, intRange.last) + 1;
        }
    }

    public static final Object[] newArrayOfCapacity(int capacity) {
        boolean z;
        // Zero is allowed and gives an empty array. Only a negative capacity is rejected, with
        // IllegalArgumentException rather than NegativeArraySizeException.
        if (capacity >= 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return new Object[capacity];
        }
        throw new IllegalArgumentException("capacity must be non-negative.".toString());
    }

    public static final <T> T[] copyOfArray(T[] $receiver, int newSize) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        // Arrays.copyOf truncates when newSize is smaller and pads with nulls when it is larger. A
        // negative newSize throws NegativeArraySizeException. A null receiver fails the Kotlin
        // check first.
        T[] tArr = Arrays.copyOf($receiver, newSize);
        Intrinsics.checkNotNullExpressionValue(tArr, "copyOf(...)");
        return tArr;
    }

    /**
     * bufferSize sets the chunk size; a negative size throws NegativeArraySizeException when the
     * buffer is allocated.
     */
    public static final long copyStream(InputStream $receiver, OutputStream to, int bufferSize) throws IOException {
        byte[] bytes = new byte[bufferSize];
        // A first read happens before the loop; each pass then writes what was read and reads
        // again.
        int read = $receiver.read(bytes);
        long copied = 0;
        while (read >= 0) {
            // Writes only the bytes actually read: a read of 100 bytes into an 8192-byte buffer
            // writes exactly 100.
            to.write(bytes, 0, read);
            copied += (long) read;
            read = $receiver.read(bytes);
        }
        // Returns the byte total once read reports end of stream with -1. Neither stream is
        // flushed or closed, so the caller keeps ownership of both.
        return copied;
    }

    public static final <T> void clearElement(T[] $receiver, int index) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        // An index outside the array throws ArrayIndexOutOfBoundsException. The slot becomes null,
        // so the array no longer holds that reference.
        $receiver[index] = null;
    }

    /**
     * Each slot goes through clearElement, which re-checks the array for null every time.
     */
    public static final <T> void clearRange(T[] $receiver, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        // Clears from fromIndex inclusive up to toIndex exclusive, and does nothing when fromIndex
        // is not below toIndex. Example: 2 and 5 null slots 2, 3 and 4.
        while (fromIndex < toIndex) {
            clearElement($receiver, fromIndex);
            fromIndex += 1;
        }
    }

    public static final void setFieldQuietly(Field $receiver, Object obj, Object value) {
        // The receiver check runs outside the try, so a null Field still throws.
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        // Only IllegalAccessException is swallowed, so an inaccessible field is left unchanged
        // without notice. IllegalArgumentException from a type mismatch, or NullPointerException
        // for a null target on an instance field, still propagates.
        try {
            $receiver.set(obj, value);
        } catch (IllegalAccessException e) {
        }
    }

    @Override //app.encoding.config.Configurator
    public void configure(app.encoding.config.EncoderConfig encoderConfig) {
        encoderConfig.registerEncoder(BarcodeOptions.class, BarcodeOptionsEncoder.INSTANCE);
        encoderConfig.registerEncoder(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);
        encoderConfig.registerEncoder(KcMessage.class, KcMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(CacheKeyFour.class, CacheKeyFourEncoder.INSTANCE);
        encoderConfig.registerEncoder(StubKeyB.class, MetricEncoder7B.INSTANCE);
        encoderConfig.registerEncoder(CacheKeyOne.class, CacheKeyOneEncoder.INSTANCE);
        encoderConfig.registerEncoder(EventBatch.class, EventBatchEncoder.INSTANCE);
        encoderConfig.registerEncoder(DeviceBatch.class, DeviceBatchEncoder.INSTANCE);
        encoderConfig.registerEncoder(FilterState.class, FilterStateEncoder.INSTANCE);
        encoderConfig.registerEncoder(TextEntry.class, TextEntryEncoder.INSTANCE);
        encoderConfig.registerEncoder(EqualsHashA.class, EqualsHashAEncoder.INSTANCE);
        encoderConfig.registerEncoder(BoolBox.class, BoolBoxEncoder.INSTANCE);
        encoderConfig.registerEncoder(ItemDescriptor.class, ItemDescriptorEncoder.INSTANCE);
        encoderConfig.registerEncoder(ScanSession.class, ScanSessionEncoder.INSTANCE);
        encoderConfig.registerEncoder(FormatHolder.class, FormatHolderEncoder.INSTANCE);
        encoderConfig.registerEncoder(CacheKeyThree.class, PatternEncoder.INSTANCE);
        encoderConfig.registerEncoder(KdMessage.class, KdMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(PixelRecord.class, PixelRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(RegionRecord.class, SessionEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(Result.class, ResultEncoder.INSTANCE);
        encoderConfig.registerEncoder(ImageSource.class, ImageSourceEncoder.INSTANCE);
        encoderConfig.registerEncoder(KeyHolder.class, FormatEncoder.INSTANCE);
        encoderConfig.registerEncoder(ConfigHolder.class, ConfigHolderEncoder.INSTANCE);
        encoderConfig.registerEncoder(DeviceSpec.class, DeviceEncoder.INSTANCE);
        encoderConfig.registerEncoder(OpaqueKeyA.class, OpaqueKeyAEncoder.INSTANCE);
        encoderConfig.registerEncoder(ValueSpec.class, ValueSpecEncoder.INSTANCE);
        encoderConfig.registerEncoder(UnitSpec.class, UnitSpecEncoder.INSTANCE);
        encoderConfig.registerEncoder(FaceRecord.class, FaceRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(OpaqueValue.class, OpaqueValueEncoder.INSTANCE);
        encoderConfig.registerEncoder(IeRecord.class, IeProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(HeRecord.class, HeProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(QcInfo.class, ApplicationEncoder.INSTANCE);
        encoderConfig.registerEncoder(JobInfo.class, JobInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(StubKeyA.class, MetricEncoder9.INSTANCE);
        encoderConfig.registerEncoder(MarkerClassA.class, MarkerClassAEncoder.INSTANCE);
        encoderConfig.registerEncoder(CacheKeyTwo.class, ConfigEncoder.INSTANCE);
        encoderConfig.registerEncoder(TraceRecord.class, TraceRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(TagRecord.class, TagRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Detail.class, ShapeEncoder.INSTANCE);
        encoderConfig.registerEncoder(Sample.class, SampleEncoder.INSTANCE);
        encoderConfig.registerEncoder(Cookie.class, CookieEncoder.INSTANCE);
        encoderConfig.registerEncoder(Badge.class, ActionEncoder.INSTANCE);
        encoderConfig.registerEncoder(Dimension.class, DimensionEncoder.INSTANCE);
        encoderConfig.registerEncoder(Segment.class, ClientInfoEncoder2.INSTANCE);
        encoderConfig.registerEncoder(EmptyHolder.class, MetricEncoderA.INSTANCE);
        encoderConfig.registerEncoder(Payload.class, AnnotationEncoderEight.INSTANCE);
        encoderConfig.registerEncoder(Counter.class, CounterEncoder.INSTANCE);
        encoderConfig.registerEncoder(MetricSample.class, MetricSampleEncoder.INSTANCE);
        encoderConfig.registerEncoder(Timing.class, TimingEncoder.INSTANCE);
        encoderConfig.registerEncoder(Batch.class, BatchEncoder.INSTANCE);
        encoderConfig.registerEncoder(Event.class, LogEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashReport.class, CrashReportEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogRecord.class, LogRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Header.class, HeaderEncoder.INSTANCE);
        encoderConfig.registerEncoder(Footer.class, FooterEncoder.INSTANCE);
        encoderConfig.registerEncoder(Trailer.class, TrailerEncoder.INSTANCE);
        encoderConfig.registerEncoder(R3Record.class, R3ProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(U3Record.class, U3RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(S3Record.class, S3RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(XbRecord.class, FrameEncoder.INSTANCE);
        encoderConfig.registerEncoder(FbRecord.class, FbRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Label.class, ProfileEncoder.INSTANCE);
        encoderConfig.registerEncoder(IdentityKey.class, IdentityKeyEncoder.INSTANCE);
        encoderConfig.registerEncoder(BarcodeValues.class, BarcodeValuesEncoder.INSTANCE);
        encoderConfig.registerEncoder(Node.class, NodeEncoder.INSTANCE);
        encoderConfig.registerEncoder(StubKeyC.class, StubKeyCEncoder.INSTANCE);
        encoderConfig.registerEncoder(Attempt.class, AttemptEncoder.INSTANCE);
        encoderConfig.registerEncoder(Zone.class, AnnotationEncoderOne.INSTANCE);
        encoderConfig.registerEncoder(FrameOptions.class, FrameOptionsEncoder.INSTANCE);
        encoderConfig.registerEncoder(PointOptions.class, PointOptionsEncoder.INSTANCE);
        encoderConfig.registerEncoder(Gradient.class, GradientEncoder.INSTANCE);
        encoderConfig.registerEncoder(Fill.class, FillEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarker2.class, EmptyMarker2Encoder.INSTANCE);
        encoderConfig.registerEncoder(J3Record.class, ChannelEncoder.INSTANCE);
        encoderConfig.registerEncoder(Quad.class, QuadEncoder.INSTANCE);
        encoderConfig.registerEncoder(Poly.class, PolyEncoder.INSTANCE);
        encoderConfig.registerEncoder(Mark.class, MarkEncoder.INSTANCE);
        encoderConfig.registerEncoder(Lane.class, LaneEncoder.INSTANCE);
        encoderConfig.registerEncoder(Outline.class, OutlineEncoder.INSTANCE);
        encoderConfig.registerEncoder(Node3.class, Node3Encoder.INSTANCE);
        encoderConfig.registerEncoder(Pin.class, PinEncoder.INSTANCE);
        encoderConfig.registerEncoder(IfRecord.class, IfProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(Mode.class, ModeEncoder.INSTANCE);
        encoderConfig.registerEncoder(MarkerClassB.class, AnnotationEncoderFour.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarker.class, AnnotationEncoderNine.INSTANCE);
        encoderConfig.registerEncoder(Offset.class, OffsetEncoder.INSTANCE);
        encoderConfig.registerEncoder(Normal.class, NormalEncoder.INSTANCE);
        encoderConfig.registerEncoder(Rect.class, RectEncoder.INSTANCE);
        encoderConfig.registerEncoder(KeyFrame.class, KeyFrameEncoder.INSTANCE);
        encoderConfig.registerEncoder(Uniform.class, UniformEncoder.INSTANCE);
        encoderConfig.registerEncoder(Texture.class, TextureEncoder.INSTANCE);
        encoderConfig.registerEncoder(Scale.class, ScaleEncoder.INSTANCE);
        encoderConfig.registerEncoder(Vertex.class, VertexEncoder.INSTANCE);
        encoderConfig.registerEncoder(VbRecord.class, VbEncoder.INSTANCE);
        encoderConfig.registerEncoder(Accuracy.class, AccuracyEncoder.INSTANCE);
        encoderConfig.registerEncoder(Layer.class, LayerEncoder.INSTANCE);
        encoderConfig.registerEncoder(Rotation.class, RotationEncoder.INSTANCE);
        encoderConfig.registerEncoder(Yaw.class, YawEncoder.INSTANCE);
        encoderConfig.registerEncoder(Matrix.class, MatrixEncoder.INSTANCE);
        encoderConfig.registerEncoder(Hue.class, HueEncoder.INSTANCE);
        encoderConfig.registerEncoder(IbMessage.class, IbMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(Gamma.class, GammaEncoder.INSTANCE);
        encoderConfig.registerEncoder(Jitter.class, EmptyEncoder.INSTANCE);
        encoderConfig.registerEncoder(Session.class, SessionEncoder.INSTANCE);
        encoderConfig.registerEncoder(Origin.class, OriginEncoder.INSTANCE);
        encoderConfig.registerEncoder(J2Record.class, J2Encoder.INSTANCE);
        encoderConfig.registerEncoder(EfRecord.class, EfProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(Grid.class, GridEncoder.INSTANCE);
        encoderConfig.registerEncoder(FfRecord.class, FfProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(KaMessage.class, KaMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(Zoom.class, ZoomEncoder.INSTANCE);
        encoderConfig.registerEncoder(Yield.class, YieldEncoder.INSTANCE);
        encoderConfig.registerEncoder(XaRecord.class, XaEncoder.INSTANCE);
        encoderConfig.registerEncoder(Glyph.class, GlyphEncoder.INSTANCE);
        encoderConfig.registerEncoder(IdRecord.class, IdProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(HdRecord.class, HdProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(Token.class, TokenEncoder.INSTANCE);
        encoderConfig.registerEncoder(OpaqueKeyB.class, OpaqueKeyBEncoder.INSTANCE);
        encoderConfig.registerEncoder(LdMessage.class, LdMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(Outcome.class, OutcomeEncoder.INSTANCE);
        encoderConfig.registerEncoder(Metadata.class, EventEncoder.INSTANCE);
        encoderConfig.registerEncoder(Note.class, NoteEncoder.INSTANCE);
        encoderConfig.registerEncoder(Crc.class, AnnotationEncoderSeven.INSTANCE);
        encoderConfig.registerEncoder(B3Record.class, CrashEncoder.INSTANCE);
        encoderConfig.registerEncoder(Zip.class, ZipEncoder.INSTANCE);
        encoderConfig.registerEncoder(Yank.class, EventEncoder2.INSTANCE);
        encoderConfig.registerEncoder(Cfg.class, CfgEncoder.INSTANCE);
        encoderConfig.registerEncoder(Delta.class, DeltaEncoder.INSTANCE);
        encoderConfig.registerEncoder(Xdata.class, XdataEncoder.INSTANCE);
        encoderConfig.registerEncoder(AeRecord.class, AeEncoder.INSTANCE);
        encoderConfig.registerEncoder(Yarn.class, YarnEncoder.INSTANCE);
        encoderConfig.registerEncoder(Zeta.class, ZetaEncoder.INSTANCE);
        encoderConfig.registerEncoder(Tiber.class, TiberEncoder.INSTANCE);
        encoderConfig.registerEncoder(I3Record.class, I3RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(H3Record.class, H3RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Sandbox.class, SandboxEncoder.INSTANCE);
        encoderConfig.registerEncoder(Obj.class, UserInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(Timer.class, TimerEncoder.INSTANCE);
        encoderConfig.registerEncoder(Round.class, RoundEncoder.INSTANCE);
        encoderConfig.registerEncoder(Quota.class, AnnotationEncoderFive.INSTANCE);
        encoderConfig.registerEncoder(E3Record.class, AttributeEncoder.INSTANCE);
        encoderConfig.registerEncoder(D3Record.class, D3RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Zoning.class, ZoningEncoder.INSTANCE);
        encoderConfig.registerEncoder(AdRecord.class, AdEncoder.INSTANCE);
        encoderConfig.registerEncoder(Bridge.class, TrackEncoder.INSTANCE);
        encoderConfig.registerEncoder(U2Record.class, U2RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(T2Record.class, T2RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Placeholder.class, PlaceholderEncoder.INSTANCE);
        encoderConfig.registerEncoder(Xcursor.class, XcursorEncoder.INSTANCE);
        encoderConfig.registerEncoder(Yoke.class, YokeEncoder.INSTANCE);
        encoderConfig.registerEncoder(S2Record.class, S2RecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(R2Record.class, R2ProtoEncoder.INSTANCE);
        encoderConfig.registerEncoder(Cell.class, ItemEncoder.INSTANCE);
        encoderConfig.registerEncoder(Dial.class, DialEncoder.INSTANCE);
        encoderConfig.registerEncoder(Edge.class, EdgeEncoder.INSTANCE);
        encoderConfig.registerEncoder(ValueKey.class, ValueKeyEncoder.INSTANCE);
        encoderConfig.registerEncoder(W2Message.class, MetricEncoder4.INSTANCE);
        encoderConfig.registerEncoder(ValueKey2.class, SpanEncoder.INSTANCE);
        encoderConfig.registerEncoder(ModuleOptions.class, ModuleOptionsEncoder.INSTANCE);
        encoderConfig.registerEncoder(Detection.class, DetectionEncoder.INSTANCE);
        encoderConfig.registerEncoder(BlockRecord.class, BlockRecordEncoder.INSTANCE);
        encoderConfig.registerEncoder(Dock.class, DockEncoder.INSTANCE);
        encoderConfig.registerEncoder(Cable.class, CableEncoder.INSTANCE);
        encoderConfig.registerEncoder(EcRecord.class, EcProtoEncoder.INSTANCE);
    }
}
