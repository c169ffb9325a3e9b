/*
 * Background daemon thread that, once per interval seconds, asks the NamingDatabase to rewrite its
 * journal through updateJournal. run waits on the thread's own monitor until the interval ends or
 * halt() is called. halt sets the shared flag under the same lock and wakes the wait, so the loop
 * ends without waiting out the interval.
 */
package com.veltania.CosNaming;

import com.veltania.OB.Logger;
import com.veltania.OBCORBA.ORB_impl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.PERSIST_STORE;

/**
 * Compacts the NamingDatabase every interval seconds; an interval of 0
 * or less never compacts.
 */
final class Compactor extends Thread {

    /**
     * Marked daemon so a running compactor does not keep the JVM alive. The logger comes from the
     * ORB, which must be an ORB_impl or the cast fails.
     */
    Compactor(ORB orb, NamingDatabase db, int interval, int traceLevel) {
        super("Compactor");
        setDaemon(true);
        db_ = db;
        interval_ = interval;
        traceLevel_ = traceLevel;
        logger_ = ((ORB_impl)orb).logger();
    }

    public void run() {
        if (interval_ <= 0)
            return;
        for (;;) {
            synchronized (this) {
                // The long multiply avoids int overflow: an interval of 3,000,000 seconds gives
                // 3,000,000,000 ms, past the int range. The inner loop waits again after an early
                // wakeup until the deadline passes or halt_ is set.
                long end = System.currentTimeMillis() + interval_ * 1000L;
                long left;
                while (!halt_ && (left = end - System.currentTimeMillis()) > 0) {
                    try {
                        wait(left);
                    } catch (InterruptedException ex) {
                        // An interrupt ends the thread without a final compaction.
                        return;
                    }
                }
                if (halt_)
                    return;
            }
            if (traceLevel_ > 0)
                logger_.trace("Compactor", "compacting the database if it changed");
            try {
                // Runs outside the lock, so halt() need not wait for a compaction to finish.
                db_.updateJournal();
            } catch (PERSIST_STORE ex) {
                // A failed compaction is only logged, and the loop goes on to the next interval.
                logger_.error("Compaction failed");
            }
        }
    }

    synchronized void halt() {
        halt_ = true;
        notify();
    }

    private NamingDatabase db_;
    private int interval_;
    private int traceLevel_;
    private Logger logger_;
    private boolean halt_;
}
/*          end class Compactor */
