/*
 * Eager singleton around a cached thread pool: addTask runs each task on an idle or newly created
 * thread, with no limit or ordering between tasks.
 */
package com.evrorex.yuncoo.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 执行网络请求的线程池
 */
public class ThreadPoolManager {
	private static ThreadPoolManager instance = new ThreadPoolManager();
	private ExecutorService service = Executors.newCachedThreadPool();

	private ThreadPoolManager() {
	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public void addTask(Runnable runnable) {
		service.execute(runnable);
	}
}
