package app.state;

import java.util.LinkedList;

import functional.Factory;


/**
 * The fields are typed Object because the two constructors fill them with different kinds of
 * value. A caller must know which constructor built an instance. count stays 0 with the factory
 * constructor.
 */
public final class TaskQueueState {
    public final Object lock;
    public final Object handler;
    public final Object queue;

    public int count;

    public TaskQueueState(Factory factory) {
        lock = new Object();
        handler = factory;
        queue = new LinkedList<>();
    }

    // The merged second shape (a flow source, its settings and context); its types exist nowhere here.
    public TaskQueueState(Object source, int count, Object settings, Object context) {
        this.lock = source;
        this.count = count;
        this.queue = settings;
        this.handler = context;
    }
}
