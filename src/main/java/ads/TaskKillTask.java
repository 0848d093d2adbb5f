/*
 * Runnable run for MainService that matches running tasks, app processes and, optionally, running
 * services against the locked app names from AppLockSettings and stops the matches with
 * restartPackage. On Android 2.2 and later, when isAvailable is true, matched tasks and processes
 * are also killed by PID from MainService.getRunningProcesses. With isIgnoreFront, the foreground
 * task's package is exempt in all three passes. Each pass adds lines to a text section, and with
 * isSaveLog the log file is trimmed to its last 500 lines before a timestamped report is appended.
 */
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

public class TaskKillTask implements Runnable {
	
	final MainService service;
	
	public TaskKillTask (MainService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		// Set first, so the flag is true even if a later step throws.
		MainService.screenOff = true;
		List<ActivityManager.RunningTaskInfo> taskList = new ArrayList<ActivityManager.RunningTaskInfo>();
		/* Get Activity Manager */    
		ActivityManager activityManager = (ActivityManager)service.getSystemService(Context.ACTIVITY_SERVICE);      
		// PID snapshot taken once per run, keyed by name; a process missing from it only gets
		// restartPackage, not killProcess.
		HashMap<String, Integer> pids = MainService.getRunningProcesses();
		
		// Index 0 is the most recently active task, which the front-task exemption below relies
		// on.
		taskList = activityManager.getRunningTasks(50);		//リストの最大値を50設定
		AppLockSettings lockSettings = AppLockSettings.getInstance(service);
		ArrayList<String> appnames = lockSettings.getLockedAppNames();        
		// Stays empty unless ignore-front is on and a task exists; then it holds the foreground
		// package, and no locked name equal to it is stopped.
		String firsttask = "";
		if (lockSettings.isIgnoreFront() && !taskList.isEmpty()) {
			//最初のタスクを設定
			firsttask = taskList.get(0).baseActivity.getPackageName();
		}
		if (!taskList.isEmpty())
			System.out.println("First Task is :::" + taskList.get(0).baseActivity.getPackageName());
		/*TaskList Detection*/

		String taskListOut="";
		for (int task=0; task < taskList.size() ; task++){ 
			/* get application Label and description */
			String strAppLLabelDesc = null;
			// The label only changes log text: the looked-up label, "No name activity" when lookup
			// fails or the label is null, or "Undetermined" when labels are off.
			if (lockSettings.isSaveAppLabel()) {
			try {
			//各タスクのアプリケーション情報を取得
			ApplicationInfo ai = service.getPackageManager().getApplicationInfo(taskList.get(task).baseActivity.getPackageName(), PackageManager.GET_META_DATA);
			strAppLLabelDesc = ((service.getPackageManager().getApplicationLabel(ai) != null) ? service.getPackageManager().getApplicationLabel(ai).toString() :"No name activity");
			} catch (Exception e) {
			e.printStackTrace();                         
			strAppLLabelDesc = "No name activity";
			}
			} else {
				strAppLLabelDesc = "Undetermined";
			}
			/*TaskKiller Processing*/
			taskListOut += "RunningTask ::: "+ taskList.get(task).baseActivity.getPackageName() + "(" + strAppLLabelDesc + ")" +"\n";
				// Each locked name is compared with the task's base package; a match calls
				// restartPackage, and on 2.2+ may also kill by PID and call restartPackage again.
				for (int i= 0 ; i < appnames.size(); i++){  
					if (!appnames.get(i).equals(firsttask)) {
						if (taskList.get(task).baseActivity.getPackageName().equals(appnames.get(i))) {
							activityManager.restartPackage(appnames.get(i));
							taskListOut += "Terminating ::: " + appnames.get(i) + "\n";
							try {
							// Build.VERSION.SDK is a string; a parse or kill failure is swallowed
							// by the empty catch, so the loops continue with the next name.
							if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) { //2.2 and after
								if (lockSettings.isAvailable()) {
									String pkgname = taskList.get(task).baseActivity.getPackageName();
									// The service's own package is never passed to killProcess
									// here.
									if (!pkgname.equals(MainService.packageName)) {
										if (pids.get(pkgname) != null) {
											android.os.Process.killProcess(pids.get(pkgname));
											activityManager.restartPackage(pkgname);
											taskListOut += " FROYO!!!!! Terminating ::: " + appnames.get(i) + "\n";
										}
									}
								}
							}
							} catch (Exception e) {}
						}
					}
				}
		}
		
		/* 実行しているプロセスとタスクが異なる場合で、同じパッケージ名の場合もあるのでrunningprocessもTaskKill */
		
		//タスクリストのクリアと再生成                /*Get Running process*/
		taskList = new ArrayList<ActivityManager.RunningTaskInfo>();
		//アプリケーションプロセスを取得
		List<ActivityManager.RunningAppProcessInfo> runningProcess = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		//実行中プロセスリストを取得
		runningProcess = activityManager.getRunningAppProcesses();        
		System.out.println("size of runningProcess is " + runningProcess.size());
		
		String processListOut="";
		// Same matching as the task pass but on process name, which equals the package name only
		// for an app's default process, so names like "pkg:remote" do not match.
		for (int task=0; task < runningProcess.size() ; task++){    
			//各プロセスのアプリケーション情報を取得
			/* get application Description */
			String strAppLDesc = null;
			if (lockSettings.isSaveAppLabel()) {
			try {            
				ApplicationInfo ai = service.getPackageManager().getApplicationInfo(runningProcess.get(task).processName, PackageManager.GET_META_DATA);
				//アプリケーションの名前(説明)を取得
				strAppLDesc = ((service.getPackageManager().getApplicationLabel(ai) != null) ? service.getPackageManager().getApplicationLabel(ai).toString() :"No name activity");
			} catch (Exception e) {
				e.printStackTrace();
				strAppLDesc = "No name activity";
			}            
			} else {
				strAppLDesc = "Undetermined";
			}
			//プロセス詳細の表示
			processListOut += "runningProcess ::: " + runningProcess.get(task).processName + "(" + strAppLDesc + ")" + "\n";
			for (int i = 0; i < appnames.size(); i++) {
				if (!appnames.get(i).equals(firsttask)){
					if (runningProcess.get(task).processName.equals(appnames.get(i))) {
						activityManager.restartPackage(appnames.get(i));
						processListOut +=  "Terminating ::: " + appnames.get(i) + "\n";
						try {
						//2.2アップ以降の処理
						if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) { //2.2 and after
							if (lockSettings.isAvailable()) {
								//プロセス名の取得
								String pname = runningProcess.get(task).processName;
								//自パッケージ以外の場合
								if (!pname.equals(MainService.packageName)) {
									//PIDが取得できる場合
								if (pids.get(pname) != null) {
									//プロセスを停止させる
									android.os.Process.killProcess(pids.get(pname));
									//パッケージを終了させる
									activityManager.restartPackage(pname);
									processListOut += " FROYO!!!!! Terminating ::: " + appnames.get(i) + "\n";
								}
							}
							}
						}//sdk > 7
						} catch (Exception e) {}
					}
				}
			}
		}
		
		/* TaskKill#Service service*/
		String serviceListOut="";
		// Runs only when service killing is enabled, covering up to 50 services.
		if (lockSettings.isServiceToBeKilled()){
			//サービスリストのクリアと再生成
			List<ActivityManager.RunningServiceInfo> appServiceList = new ArrayList<ActivityManager.RunningServiceInfo>();
			//サービスプロセスを取得
			appServiceList = activityManager.getRunningServices(50); 
			for (int task=0; task< appServiceList.size(); task++) {
				//各サービスのアプリケーション情報を取得
				String strAppLServiceDesc = null;
				// 分離したプロセス名の取得
				String targetProcessName = appServiceList.get(task).process;
				if (lockSettings.isSaveAppLabel()) {
					try {
					// The service's process name is used as a package name, so a separate-process
					// name fails lookup and is logged as "No name activity".
					ApplicationInfo ai = service.getPackageManager().getApplicationInfo(targetProcessName, PackageManager.GET_META_DATA);
					//アプリケーションの名前(説明)を取得
					strAppLServiceDesc = ((service.getPackageManager().getApplicationLabel(ai) != null) ? service.getPackageManager().getApplicationLabel(ai).toString():"No name activity");
					} catch (Exception e) {
					e.printStackTrace();
					strAppLServiceDesc = "No name activity";
					}
				} else {
					strAppLServiceDesc = "Undetermined";
				}
				
				//プロセス詳細の表示
				serviceListOut += "runningServices ::: "+ targetProcessName + "(" + strAppLServiceDesc + ")" + "\n";
				for (int i = 0; i < appnames.size(); i++) {  
					if (!appServiceList.get(task).process.equals(firsttask)) {
						if (appServiceList.get(task).process.equals(appnames.get(i))) {
							// Uses the pid carried by the service info, not the snapshot, with no
							// SDK, isAvailable or own-package check.
							android.os.Process.killProcess(appServiceList.get(task).pid);
							activityManager.restartPackage(appServiceList.get(task).process);
							serviceListOut +=  "Killing and Terminating ::: "+ appnames.get(i) + "\n";
						}
					}
				}
			}
		}//killService

			// The three section strings are built on every run, but they are written only when log
			// saving is on.
			if (lockSettings.isSaveLog()) {
				/* Write out TaskList/processList/ServiceList to package directory */
				File logDir = new File(service.getApplicationInfo().dataDir,"logs");
				if (!logDir.exists()){
				try {
					if(!logDir.mkdir()) {
						Toast.makeText(service, "Failed", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
				File logFile = new File(logDir.getPath(),"log");
				if(!logFile.exists()){
				try {
					if(!logFile.createNewFile()) {
						Toast.makeText(service, "Failed", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	

				//最後の５００行をのぞいて消去
			try {
				// Counts lines: with three lines, cnt becomes 1, 2, 3 as each following read is
				// made, ending at 3.
				int cnt = 0;
				FileReader freader = new FileReader(logFile);
				BufferedReader breader = new BufferedReader(freader);
				String buf = breader.readLine();
				while(buf != null) {
					buf = breader.readLine();
					cnt++;
				}
				
				breader.close();
				freader.close();
				if (cnt > 500) {
					freader = new FileReader(logFile);
					breader = new BufferedReader(freader);
					buf = breader.readLine();
					String writebuf = "";
					int lineNo = 0;
					while(buf != null) {
						lineNo++;
						if (lineNo > cnt - 500) {
							writebuf += buf + "\n";
						}
						buf = breader.readLine();
					}
					breader.close();
					freader.close();
					
					FileWriter fwriter = new FileWriter(logFile);
					fwriter.write(writebuf);
					fwriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// 追加書き込み
			try {
				// The second argument opens the file in append mode, so earlier reports are kept.
				FileWriter fwriter = new FileWriter(logFile, true);
				Date nowtime = new Date();
				fwriter.write("=======================================\n");
				// Date.toString uses the device's default time zone.
				fwriter.write("==" + nowtime.toString() + "==" + "\n");
				fwriter.write("=======================================\n");
				fwriter.write("============ TASK SECTION =============\n");
				fwriter.write(taskListOut);
				fwriter.write("============ PROCESS SECTION =============\n");
				fwriter.write(processListOut);
				fwriter.write("============ SERVICE SECTION =============\n");
				fwriter.write(serviceListOut);
				
				fwriter.write("\n\n");
				fwriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			}//writeLog
	}

}
