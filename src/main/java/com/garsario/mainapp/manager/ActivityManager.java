/*
 * Tracks live Activity instances in a process-wide singleton map and finishes them in bulk.
 * Activities register with addActivity and leave with removeActivityMap. The exit methods walk the
 * same map, call finish() on entries not already finishing, and drop the handled entries: either
 * all of them, or all but those excluded by instance or by class name. isAppAlive is separate and
 * asks the system whether a process named after the package is running.
 */
package com.garsario.mainapp.manager;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Activity管理器<br>
 * */
public class ActivityManager {
	/**
	 * Created lazily by getInstance, which is synchronized so that concurrent first calls build
	 * only one instance.
	 */
	private static ActivityManager instance;
	/**
	 * Keyed by the Activity instance, with the name passed to addActivity as the value; HashMap
	 * keeps no order, so the finishing order is unspecified.
	 */
	private Map<Activity, String> curActivityStateMap = new HashMap<Activity, String>();

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/**
	 * 新添Activity到管理List
	 *
	 * @param acitvity
	 * 			新的Activity
	 */
	public void addActivity(Activity acitvity, String name) {
		// Adding the same activity again replaces its name rather than adding a second entry.
		this.curActivityStateMap.put(acitvity, name);
	}

	/**
	 * 去除Activity管理
	 */
	public void removeActivityMap(Activity activity) {
		if (curActivityStateMap != null) {
			if (!curActivityStateMap.isEmpty()) {
				// Removing an activity that was never registered does nothing.
				if (curActivityStateMap.containsKey(activity)) {
					curActivityStateMap.remove(activity);
				}
			}
		}
	}

	/**
	 * 获取所有的Activity
	 */
	public Map<Activity, String> getALlActvityMap() {
		// Returns the live map, not a copy, so changes made by the caller affect what the exit
		// methods finish.
		return this.curActivityStateMap;
	}

	/**
	 * 关闭所有Activity
	 * */
	public void exitAllActivity() {
		try {
			// Runs on a new thread and returns at once, so the caller cannot tell when the
			// activities have been finished or the map cleared.
			new Thread(new Runnable() {

				@Override
				public void run() {
					for (Iterator<Map.Entry<Activity, String>> iterator = curActivityStateMap.entrySet()
							.iterator(); iterator.hasNext();) {
						Map.Entry<Activity, String> value = iterator.next();
						Activity activity = value.getKey();
						if (activity != null) {
							if (!activity.isFinishing()) {

								activity.finish();
							}
						}
					}
					// Cleared after the loop rather than entry by entry, so entries with a null
					// key also leave the map.
					curActivityStateMap.clear();
				}
			}).start();
		}  catch (Exception e) {
		}
	}

	/**
	 * 关闭所有Activity, 除指定的Activity外
	 * */
	public void exitAllActivity(final Activity... exceptActivitys) {
		try {
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					for (Iterator<Map.Entry<Activity, String>> iterator = curActivityStateMap.entrySet()
							.iterator(); iterator.hasNext();) {
						Map.Entry<Activity, String> value = iterator.next();
						Activity activity = value.getKey();
						// The labeled block lets a matching exception jump past finish() and
						// iterator.remove(), so the excepted activities stay registered.
						bre: {
							for (Activity exceptActivity : exceptActivitys) {
								// Matched by reference, so only the exact instances passed are
								// kept; e.g. with activities A, B and C registered and A passed, B
								// and C finish and only A remains in the map.
								if (exceptActivity == activity) {
									break bre;
								}
							}
							if (activity != null) {
								if (!activity.isFinishing()) {

									activity.finish();
								}
							}
							// Removing through the iterator avoids a
							// ConcurrentModificationException while walking the map.
							iterator.remove();
						}
					}
				}
			});
			t.start();
			// join() makes this overload block until every entry is handled, unlike the
			// no-argument version.
			t.join();
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭所有Activity, 除指定类的Activity外
	 * * */
	public void exitAllAcitivty(Class<?>... exceptClazz) {

		// Runs on the calling thread, unlike the two overloads above.
		for (Iterator<Map.Entry<Activity, String>> iterator = curActivityStateMap.entrySet().iterator(); iterator
				.hasNext();) {
			Map.Entry<Activity, String> value = iterator.next();
			Activity activity = value.getKey();
			bre: {
				for (Class<?> clazz : exceptClazz) {
					// Compares fully qualified class names exactly, so a subclass of an excepted
					// class is still finished.
					if (activity.getClass().getName().equals(clazz.getName())) {

						break bre;
					}
				}

				if (activity != null) {
					if (!activity.isFinishing()) {

						activity.finish();
					}
				}
				iterator.remove();
			}
		}
	}

	/**
	 * 关闭其中Clazz
	 */
	public void exitAllAcitivty(Activity a, Class<?> clazz) {
		// Finishes every registered activity whose class name equals clazz's, except the instance
		// a, which is skipped by reference and stays in the map; activities of other classes are
		// left untouched.
		for (Iterator<Map.Entry<Activity, String>> iterator = curActivityStateMap.entrySet().iterator(); iterator
				.hasNext();) {
			Map.Entry<Activity, String> value = iterator.next();
			Activity activity = value.getKey();
			if (a == activity) {
				continue;
			}
			if (activity.getClass().getName().equals(clazz.getName())) {
				if (activity != null) {
					if (!activity.isFinishing()) {

						activity.finish();
					}
				}

				iterator.remove();
			}

		}
	}

	/**
	 * 退出系统
	 * * */
	public void exitSytem(Context context, boolean isLogout) {

		// The context and isLogout arguments are not used; this finishes every registered activity
		// and empties the map on the calling thread.
		for (Iterator<Map.Entry<Activity, String>> iterator = curActivityStateMap
				.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<Activity, String> value = iterator.next();
			Activity activity = value.getKey();
			if (activity != null) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
		curActivityStateMap.clear();

	}

	// 判断app进程是否存活
	public static boolean isAppAlive(Context context) {
		// Uses the fully qualified framework type because this class's own name shadows
		// android.app.ActivityManager.
		android.app.ActivityManager am = (android.app.ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			List<android.app.ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am
					.getRunningAppProcesses();
			// Returns true as soon as a running process's name equals the package name, and false
			// when the service is missing or no process matches.
			for (android.app.ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
				if (runningAppProcessInfo.processName.equals(context
						.getPackageName())) {
					return true;
				}
			}
		}
		return false;
	}

}
