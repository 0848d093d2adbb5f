// Stand-in for the nend SDK's task runner: runs nothing.
package ads;

final class TaskRunner {
    static void execute(AdFetchTask2 task) {
    }
}
