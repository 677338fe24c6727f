/*
 * Lazily computes a value once under a lock, with AppHelpers.INSTANCE marking that no value exists
 * yet. getValue reads the volatile field without locking. Only while the marker is still there
 * does it lock and check again, so only one thread runs the initializer, which is then dropped.
 * isInitialized and toString only read the field.
 */
package core.types;

import app.collect.AppHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazyImpl<T> implements LazyValue<T>, Serializable {
  public Function0<? extends T> initializer;

  public volatile Object value;

  public final Object lock;

  // The lock and flag arguments are ignored; the instance itself serves as the lock.
  public SynchronizedLazyImpl(Function0 initializer, Object lock, int flag) {
    super();
    this.initializer = initializer;
    this.value = AppHelpers.INSTANCE;
    this.lock = this;
  }

  @Override
  public T getValue() {
    Object v1 = this.value;
    if (v1 != AppHelpers.INSTANCE) {
      return (T) v1;
    } else {
      synchronized (lock) {
        // The field is read again inside the lock, because another thread may have stored the
        // value between the first check and getting the lock.
        Object v2 = this.value;
        if (v2 == AppHelpers.INSTANCE) {
          Function0<? extends T> initializerValue = this.initializer;
          Intrinsics.requireNotNull(initializerValue);
          v2 = initializerValue.invoke();
          // The value is stored before the initializer is cleared, so any caller that sees the
          // marker gone never needs the initializer.
          this.value = v2;
          this.initializer = null;
        }

        return (T) v2;
      }
    }
  }

  @Override
  public boolean isInitialized() {
    return this.value != AppHelpers.INSTANCE;
  }

  @Override
  public String toString() {
    return this.isInitialized()
        ? String.valueOf(this.getValue())
        : "Lazy value not initialized yet.";
  }
}
