// Stand-in for the i-mobile SDK's found advertisement: holds its id and whether none was found.
package ads;

final class Advertisement {
    private final int id;
    private final boolean notFound;

    Advertisement(int id, boolean notFound) {
        this.id = id;
        this.notFound = notFound;
    }

    int getId() {
        return id;
    }

    boolean isNotFound() {
        return notFound;
    }
}
