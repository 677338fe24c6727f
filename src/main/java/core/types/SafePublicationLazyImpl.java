package core.types;

import app.collect.AppHelpers;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * An implementation of [Lazy] whose initializer may run on several threads; the first value
 * stored wins and is visible to all threads calling [value].
 */

public final class SafePublicationLazyImpl<T> implements LazyValue<T>, Serializable {
  /**
   * Volatile so a cleared initializer is seen by every thread.
   */
  public volatile Function0<? extends T> initializer;

  // Named "b" because VALUE_UPDATER looks the field up by that name.
  public volatile Object b;

  public SafePublicationLazyImpl(Function0<? extends T> initializer) {
    super();
    this.initializer = initializer;
    // AppHelpers.INSTANCE marks the value as not yet set; any other stored object, null included,
    // is the result.
    this.b = AppHelpers.INSTANCE;
  }

  @Override
  public T getValue() {
    Object t = this.b;
    boolean complete;
    if (t != AppHelpers.INSTANCE) {
      return (T) t;
    } else {
      Function0<? extends T> initializerValue = this.initializer;
      if (initializerValue != null) {

        // if we see null in initializer here, it means that the value is already set by another thread
        T newValue = initializerValue.invoke();
        while (true) {
          // Only the first compareAndSet from the sentinel wins; a losing thread drops its own
          // result and returns the value the winner stored.
          if (VALUE_UPDATER.compareAndSet(this, AppHelpers.INSTANCE, newValue)) {
            complete = true;
          } else {
            // A failed compareAndSet while the sentinel is still visible is retried rather than
            // treated as a loss.
            if (VALUE_UPDATER.get(this) == AppHelpers.INSTANCE) {
              continue;
            }
            complete = false;
          }

          if (complete) {
            // Only the winning thread clears the initializer, so whatever it captures can be
            // released.
            this.initializer = null;
          }
          break;
        }
      }

      return (T) this.b;
    }
  }

  @Override
  public boolean isInitialized() {
    return this.b != AppHelpers.INSTANCE;
  }

  @Override
  public String toString() {
    return this.isInitialized()
        ? String.valueOf(this.getValue())
        : "Lazy value not initialized yet.";
  }

  /**
   * newUpdater fails at class load if field b is missing or not volatile, so that field's name and
   * modifier must stay.
   */
  public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

  static {
    VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
        SafePublicationLazyImpl.class, Object.class, "b"
    );
  }
}
