package app.core;

/**
 * This is a single-method callback that receives the finished task result.
 */
public interface CompletionListener { void onComplete(CompletedTask result); }
