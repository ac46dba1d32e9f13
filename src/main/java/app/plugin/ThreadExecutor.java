/*
 * Runs tasks in two ways: execute starts a new thread on every call, while submit queues the task
 * on a cached pool that reuses idle threads.
 */
package app.plugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池处理器
 *
 *
 */
public class ThreadExecutor extends ThreadPlugin.Base {

	/**
	 * An unbounded cached pool created once per instance; only submit uses it.
	 */
	protected ExecutorService executor;

	public ThreadExecutor() {
		this.executor = Executors.newCachedThreadPool();
	}

	@Override
	public void execute(Runnable runnable) {
		new Thread(runnable).start();
	}

	@Override
	public void submit(Runnable runnable) {
		executor.submit(runnable);
	}
}
