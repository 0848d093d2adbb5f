package ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import biz.elbetra.TaskKiller.MainService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TaskKillRunner implements Runnable {
	final MainService.KillReceiver receiver;
	private final Context context;

	public TaskKillRunner(final MainService.KillReceiver killReceiver, final Context context) {
		this.receiver = killReceiver;
		this.context = context;
	}

	@Override
	public void run() {
		MainService.screenOff = true;
		final ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
		final HashMap<String, Integer> pidMap = MainService.getRunningProcesses();
		final List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(50);
		final AppLockSettings settings = AppLockSettings.getInstance(this.context);
		final ArrayList<String> killList = settings.getLockedAppNames();
		String foregroundTask;
		if (settings.isIgnoreFront() && !runningTasks.isEmpty()) {
			foregroundTask = runningTasks.get(0).baseActivity.getPackageName();
		} else {
			foregroundTask = "";
		}
		if (!runningTasks.isEmpty())
			System.out.println("First Task is :::" + runningTasks.get(0).baseActivity.getPackageName());
		String taskListOut = "";
		for (int i = 0; i < runningTasks.size(); ++i) {
			String taskLabel;
			if (settings.isSaveAppLabel()) {
				try {
					final ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(runningTasks.get(i).baseActivity.getPackageName(), PackageManager.GET_META_DATA);
					if (this.context.getPackageManager().getApplicationLabel(applicationInfo) != null) {
						taskLabel = this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
					} else {
						taskLabel = "No name activity";
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					taskLabel = "No name activity";
				}
			} else {
				taskLabel = "Undetermined";
			}
			taskListOut += "RunningTask ::: " + runningTasks.get(i).baseActivity.getPackageName() + "(" + taskLabel + ")" + "\n";
			for (int n = 0; n < killList.size(); ++n) {
				if (!killList.get(n).equals(foregroundTask) && runningTasks.get(i).baseActivity.getPackageName().equals(killList.get(n))) {
					activityManager.restartPackage(killList.get(n));
					taskListOut += "Terminating ::: " + killList.get(n) + "\n";
					try {
						if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO && settings.isAvailable()) {
							final String pkgName = runningTasks.get(i).baseActivity.getPackageName();
							if (!pkgName.equals(MainService.packageName) && pidMap.get(pkgName) != null) {
								android.os.Process.killProcess(pidMap.get(pkgName).intValue());
								activityManager.restartPackage(pkgName);
								taskListOut += " FROYO!!!!! Terminating ::: " + killList.get(n) + "\n";
							}
						}
					} catch (final Exception ex) {
					}
				}
			}
		}
		final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		System.out.println("size of runningProcess is " + runningAppProcesses.size());
		String processListOut = "";
		for (int j = 0; j < runningAppProcesses.size(); ++j) {
			String processLabel;
			if (settings.isSaveAppLabel()) {
				try {
					final ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(runningAppProcesses.get(j).processName, PackageManager.GET_META_DATA);
					if (this.context.getPackageManager().getApplicationLabel(applicationInfo) != null) {
						processLabel = this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
					} else {
						processLabel = "No name activity";
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					processLabel = "No name activity";
				}
			} else {
				processLabel = "Undetermined";
			}
			processListOut += "runningProcess ::: " + runningAppProcesses.get(j).processName + "(" + processLabel + ")" + "\n";
			for (int k = 0; k < killList.size(); ++k) {
				if (!killList.get(k).equals(foregroundTask) && runningAppProcesses.get(j).processName.equals(killList.get(k))) {
					activityManager.restartPackage(killList.get(k));
					processListOut += "Terminating ::: " + killList.get(k) + "\n";
					try {
						if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO && settings.isAvailable()) {
							final String processName = runningAppProcesses.get(j).processName;
							if (!processName.equals(MainService.packageName) && pidMap.get(processName) != null) {
								android.os.Process.killProcess(pidMap.get(processName).intValue());
								activityManager.restartPackage(processName);
								processListOut += " FROYO!!!!! Terminating ::: " + killList.get(k) + "\n";
							}
						}
					} catch (final Exception ex) {
					}
				}
			}
		}
		String serviceListOut = "";
		if (settings.isServiceToBeKilled()) {
		final List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(50);
		for (int l = 0; l < runningServices.size(); ++l) {
			String serviceLabel;
			if (settings.isSaveAppLabel()) {
				try {
					final ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(runningServices.get(l).process, PackageManager.GET_META_DATA);
					if (this.context.getPackageManager().getApplicationLabel(applicationInfo) != null) {
						serviceLabel = this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
					} else {
						serviceLabel = "No name activity";
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					serviceLabel = "No name activity";
				}
			} else {
				serviceLabel = "Undetermined";
			}
			serviceListOut += "runningServices ::: " + runningServices.get(l).process + "(" + serviceLabel + ")" + "\n";
			for (int n2 = 0; n2 < killList.size(); ++n2) {
				if (!runningServices.get(l).process.equals(foregroundTask) && runningServices.get(l).process.equals(killList.get(n2))) {
					android.os.Process.killProcess(runningServices.get(l).pid);
					activityManager.restartPackage(runningServices.get(l).process);
					serviceListOut += "Killing and Terminating ::: " + killList.get(n2) + "\n";
				}
			}
		}
		}
		if (!settings.isSaveLog()) {
			return;
		}
		final File logDir = new File(this.context.getApplicationInfo().dataDir, "logs");
		if (!logDir.exists()) {
			try {
				if (!logDir.mkdir()) {
					Toast.makeText(this.context, "Failed", Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		final File logFile = new File(logDir.getPath(), "log");
		if (!logFile.exists()) {
			try {
				if (!logFile.createNewFile()) {
					Toast.makeText(this.context, "Failed", Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		try {
			final FileReader fileReader = new FileReader(logFile);
			final BufferedReader bufferedReader = new BufferedReader(fileReader);
			int lineCount = 0;
			String line = bufferedReader.readLine();
			while (line != null) {
				line = bufferedReader.readLine();
				++lineCount;
			}
			bufferedReader.close();
			fileReader.close();
			// keep only the last 500 lines of the log
			if (lineCount > 500) {
				final FileReader fileReader2 = new FileReader(logFile);
				final BufferedReader bufferedReader2 = new BufferedReader(fileReader2);
				int lineNo = 0;
				String kept = "";
				for (String str = bufferedReader2.readLine(); str != null; str = bufferedReader2.readLine()) {
					++lineNo;
					if (lineNo > lineCount - 500) {
						kept += str + "\n";
					}
				}
				bufferedReader2.close();
				fileReader2.close();
				final FileWriter fileWriter = new FileWriter(logFile);
				fileWriter.write(kept);
				fileWriter.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			final FileWriter fileWriter = new FileWriter(logFile, true);
			final Date date = new Date();
			fileWriter.write("=======================================\n");
			fileWriter.write("== Apps killed on " + date.toString() + "==\n");
			fileWriter.write("=======================================\n");
			fileWriter.write("============ TASK SECTION =============\n");
			fileWriter.write(taskListOut);
			fileWriter.write("============ PROCESS SECTION =============\n");
			fileWriter.write(processListOut);
			fileWriter.write("============ SERVICE SECTION =============\n");
			fileWriter.write(serviceListOut);
			fileWriter.write("\n\n");
			fileWriter.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
