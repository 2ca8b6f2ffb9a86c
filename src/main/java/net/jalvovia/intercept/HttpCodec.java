package net.jalvovia.intercept;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.StreamResetException;

import okio.Sink;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {

    /**
     * Writes the request headers.
     *
     * @param request - The request
     */
    void writeRequestHeaders(Request request) throws IOException;

    /**
     * Returns a sink to which the request body is written.
     * @param request - The request
     * @param contentLength - The content length
     */
    Sink createRequestBody(Request request, long contentLength);

    /**
     * Flushes the request written so far.
     */
    void flushRequest();

    /**
     * Reads the response headers.
     *
     * @param expectContinue - whether the request was sent with "Expect: 100-continue".
     * @return A response builder without response body; may be null when expectContinue is set.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException, StreamResetException;

    /**
     * Returns the body of the given response.
     *
     * @param expectedResponse The fully formed response
     * @return The usable response body.
     */
    ResponseBody openResponseBody(Response expectedResponse);

    /**
     * Finishes writing the request.
     */
    void finishRequest();

    /**
     * Cancels this stream.
     */
    void cancel();

}
