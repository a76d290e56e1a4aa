/*
 * Service call built by handing the result of ServiceFactory.create() to the AbstractService
 * constructor.
 */
package app.core;

public final class ServiceCallImpl extends AbstractService implements ServiceCall {
   public ServiceCallImpl(ServiceConfig config) {
      super(ServiceFactory.create());
   }
}
