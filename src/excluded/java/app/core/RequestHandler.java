/*
 * Declares synchronous and asynchronous handling of a request with its response and context.
 */
package app.core;

public interface RequestHandler extends HandlerBase {
   Object handle(Request request, Response response, RequestContext context);

   Object handleAsync(Request request, Response response, RequestContext context);
}
