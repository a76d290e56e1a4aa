/*
 * Single-method callback that receives a Play services Task once it completes.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public interface CompletionListener { void onComplete(Task result); }
