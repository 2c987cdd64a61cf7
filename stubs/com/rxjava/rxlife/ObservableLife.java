/*
 * Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, not on Maven Central): an Observable bound
 * to a LifecycleOwner. The subscription is disposed when the owner reaches ON_DESTROY.
 */
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only the Observer form of subscribe is here, while the RxLife class also offers a
     * no-argument subscribe and Consumer-callback forms that return a Disposable.
     */
    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<T>(observer, owner));
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final LifecycleOwner owner;
        private final AtomicBoolean done = new AtomicBoolean();
        private volatile Disposable upstream;

        LifeObserver(Observer<? super T> downstream, LifecycleOwner owner) {
            this.downstream = downstream;
            this.owner = owner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
            onMain(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else if (!done.get()) {
                    owner.getLifecycle().addObserver(this);
                }
            });
        }

        @Override
        public void onNext(T t) {
            if (!done.get()) downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (finish()) downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (finish()) downstream.onComplete();
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        @Override
        public void dispose() {
            if (finish() && upstream != null) upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return done.get();
        }

        /** Marks the end once and stops watching the lifecycle; false if it had already ended. */
        private boolean finish() {
            if (!done.compareAndSet(false, true)) return false;
            onMain(() -> owner.getLifecycle().removeObserver(this));
            return true;
        }

        private static void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(r);
            }
        }
    }
}
