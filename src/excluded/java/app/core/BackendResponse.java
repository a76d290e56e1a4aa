/*
 * Immutable value holding a non-null backend status and a wait time in milliseconds, exposed
 * through BackendResponseBase getters with value-based equality and hashing.
 */
package app.core;

public final class BackendResponse extends BackendResponseBase {
   public final BackendResponseBase.BackendStatus status;
   public final long nextRequestWaitMillis;

   public BackendResponse(BackendResponseBase.BackendStatus statusx, long waitMillis) {
      if (statusx == null) {
         throw new NullPointerException("Null status");
      } else {
         this.status = statusx;
         this.nextRequestWaitMillis = waitMillis;
      }
   }

   @Override
   public long getNextRequestWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public BackendResponseBase.BackendStatus getStatus() {
      return this.status;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Equality accepts any BackendResponseBase, comparing status by equals and the wait by value
      // through the other object's getters.
      if (other instanceof BackendResponseBase) {
         BackendResponseBase that = (BackendResponseBase) other;
         if (this.status.equals(that.getStatus()) && this.nextRequestWaitMillis == that.getNextRequestWaitMillis()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      int statusHash = this.status.hashCode();
      long waitMillis = this.nextRequestWaitMillis;
      // Multiplication binds tighter than XOR, so the status term is (statusHash ^ 1000003) *
      // 1000003; the long wait is folded by XORing its high 32 bits into its low bits, e.g. 5
      // stays 5.
      return (int)(waitMillis ^ waitMillis >>> 32) ^ (statusHash ^ 1000003) * 1000003;
   }

   @Override
   public String toString() {
      return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
   }
}
