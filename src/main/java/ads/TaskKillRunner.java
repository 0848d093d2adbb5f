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
		final List<String> list2 = new ArrayList<String>();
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
					String label;
					if (this.context.getPackageManager().getApplicationLabel(applicationInfo) != null) {
						label = this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
					} else {
						label = "No name activity";
					}
					taskLabel = label;
				} catch (Exception ex) {
					ex.printStackTrace();
					taskLabel = "No name activity";
				}
			} else {
				taskLabel = "Undetermined";
			}
			final StringBuilder append = new StringBuilder(String.valueOf(taskListOut)).append("RunningTask ::: ").append(runningTasks.get(i).baseActivity.getPackageName());
			String s = "(";
			final StringBuilder append2 = append.append(s).append(taskLabel);
			s = ")";
			taskListOut = append2.append(s).append("\n").toString();
			for (int n = 0; n < killList.size(); ++n) {
				if (!killList.get(n).equals(foregroundTask) && runningTasks.get(i).baseActivity.getPackageName().equals(killList.get(n))) {
					activityManager.restartPackage(killList.get(n));
					final StringBuilder append3 = new StringBuilder(String.valueOf(taskListOut)).append("Terminating ::: ");
					s = killList.get(n);
					taskListOut = append3.append(s).append("\n").toString();
					try {
						if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO && settings.isAvailable()) {
							final String pkgName = runningTasks.get(i).baseActivity.getPackageName();
							if (!pkgName.equals(MainService.packageName) && pidMap.get(pkgName) != null) {
								android.os.Process.killProcess(pidMap.get(pkgName).intValue());
								activityManager.restartPackage(pkgName);
								final StringBuilder append4 = new StringBuilder(String.valueOf(taskListOut)).append(" FROYO!!!!! Terminating ::: ");
								s = killList.get(n);
								taskListOut = append4.append(s).append("\n").toString();
							}
						}
					} catch (final Exception ex) {
					}
				}
			}
		}
		final ArrayList list3 = new ArrayList();
		final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		System.out.println("size of runningProcess is " + runningAppProcesses.size());
		String processListOut = "";
		for (int j = 0; j < runningAppProcesses.size(); ++j) {
			String processLabel;
			if (settings.isSaveAppLabel()) {
				try {
					final ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(runningAppProcesses.get(j).processName, PackageManager.GET_META_DATA);
					String label;
					if (this.context.getPackageManager().getApplicationLabel(applicationInfo) != null) {
						label = this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
					} else {
						label = "No name activity";
					}
					processLabel = label;
				} catch (Exception ex) {
					ex.printStackTrace();
					processLabel = "No name activity";
				}
			} else {
				processLabel = "Undetermined";
			}
			final StringBuilder append5 = new StringBuilder(String.valueOf(processListOut)).append("runningProcess ::: ").append(runningAppProcesses.get(j).processName);
			String s2 = "(";
			final StringBuilder append6 = append5.append(s2).append(processLabel);
			s2 = ")";
			processListOut = append6.append(s2).append("\n").toString();
			for (int k = 0; k < killList.size(); ++k) {
				if (!killList.get(k).equals(foregroundTask) && runningAppProcesses.get(j).processName.equals(killList.get(k))) {
					activityManager.restartPackage(killList.get(k));
					final StringBuilder append7 = new StringBuilder(String.valueOf(processListOut)).append("Terminating ::: ");
					s2 = killList.get(k);
					processListOut = append7.append(s2).append("\n").toString();
					try {
						if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO && settings.isAvailable()) {
							final String processName = runningAppProcesses.get(j).processName;
							if (!processName.equals(MainService.packageName) && pidMap.get(processName) != null) {
								android.os.Process.killProcess(pidMap.get(processName).intValue());
								activityManager.restartPackage(processName);
								final StringBuilder append8 = new StringBuilder(String.valueOf(processListOut)).append(" FROYO!!!!! Terminating ::: ");
								s2 = killList.get(k);
								processListOut = append8.append(s2).append("\n").toString();
							}
						}
					} catch (final Exception ex) {
					}
				}
			}
		}
		String serviceListOut = "";
		if (settings.isServiceToBeKilled()) {
		final ArrayList list4 = new ArrayList();
		final List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(50);
		for (int l = 0; l < runningServices.size(); ++l) {
			String serviceLabel;
			if (settings.isSaveAppLabel()) {
				try {
					final ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(runningServices.get(l).process, PackageManager.GET_META_DATA);
					String label;
					if (this.context.getPackageManager().getApplicationLabel(applicationInfo) != null) {
						label = this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
					} else {
						label = "No name activity";
					}
					serviceLabel = label;
				} catch (Exception ex) {
					ex.printStackTrace();
					serviceLabel = "No name activity";
				}
			} else {
				serviceLabel = "Undetermined";
			}
			final StringBuilder append9 = new StringBuilder(String.valueOf(serviceListOut)).append("runningServices ::: ").append(runningServices.get(l).process);
			String s3 = "(";
			final StringBuilder append10 = append9.append(s3).append(serviceLabel);
			s3 = ")";
			serviceListOut = append10.append(s3).append("\n").toString();
			for (int n2 = 0; n2 < killList.size(); ++n2) {
				if (!runningServices.get(l).process.equals(foregroundTask) && runningServices.get(l).process.equals(killList.get(n2))) {
					android.os.Process.killProcess(runningServices.get(l).pid);
					activityManager.restartPackage(runningServices.get(l).process);
					final StringBuilder append11 = new StringBuilder(String.valueOf(serviceListOut)).append("Killing and Terminating ::: ");
					s3 = killList.get(n2);
					serviceListOut = append11.append(s3).append("\n").toString();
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
						final StringBuilder append12 = new StringBuilder(String.valueOf(kept)).append(str);
						String s5 = "\n";
						kept = append12.append(s5).toString();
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
