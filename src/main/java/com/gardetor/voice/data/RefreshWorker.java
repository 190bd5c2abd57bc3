/*
 * Eagerly created singleton that holds a must-refresh flag and a worker tab type, reachable from
 * anywhere through getInstance. setWorkerTabType returns the same instance so calls can be
 * chained.
 */
package com.gardetor.voice.data;

public class RefreshWorker {

    private static final RefreshWorker instance = new RefreshWorker();

    private boolean mustRefresh;
    private int workerTabType;
    public int getWorkerTabType() {
        return workerTabType;
    }
    public boolean isMustRefresh() {
        return mustRefresh;
    }
    public void setMustRefresh(boolean mustRefresh) {
        this.mustRefresh = mustRefresh;
    }

    public RefreshWorker setWorkerTabType(int workerTabType) {
        this.workerTabType = workerTabType;
        return this;
    }
    public static RefreshWorker getInstance(){
        return instance;
    }
}
