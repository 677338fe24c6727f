package app.state;

import java.util.LinkedList;

import app.coroutine.context.ExecutionContext;

import factories.Factory;

import flow.FlowSource;

import settings.QueueSettings;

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

    public TaskQueueState(FlowSource source, int count, QueueSettings settings, ExecutionContext context) {
        this.lock = source;
        this.count = count;
        this.queue = settings;
        this.handler = context;
    }
}
