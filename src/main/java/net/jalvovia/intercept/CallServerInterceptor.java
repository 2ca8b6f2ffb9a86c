package net.jalvovia.intercept;

import common.HttpMethod;

import internal.Util;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;
import java.util.logging.Logger;

import okhttp.Interceptor;
import okhttp.Request;
import okhttp.Response;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;
import okio.RealBufferedSink;
import okio.Sink;

import streams.RealConnection;
import streams.StreamAllocation;

/**
 * Writes the request to the server and reads the server's response.
 */
public final class CallServerInterceptor implements Interceptor {

    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Throws ClassCastException unless the chain is a RealInterceptorChain, whose codec and
        // connection are read here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        HttpCodec httpCodec = realChain.httpCodec;
        StreamAllocation streamAllocation = realChain.streamAllocation;
        RealConnection connection = realChain.connection;
        Request request = realChain.request;

        // time at which the request is sent
        long requestStart = System.currentTimeMillis();

        // These checks throw NullPointerException when the chain has no event listener.
        Objects.requireNonNull(realChain.eventListener);
        httpCodec.writeRequestHeaders(request);
        Objects.requireNonNull(realChain.eventListener);

        Response.Builder responseBuilder = null;
        if (HttpMethod.permitsRequestBody(request.method) && request.body != null) {
            // with "Expect: 100-continue" only the headers are sent before the server answers
            if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                // flush the request headers
                httpCodec.flushRequest();
                Objects.requireNonNull(realChain.eventListener);
                // we may receive intermediate or final response with its header here
                responseBuilder = httpCodec.readResponseHeaders(true);
            }

            // no early response: send the request body
            if (responseBuilder == null) {
                Objects.requireNonNull(realChain.eventListener);

                long contentLength = request.body.contentLength();
                PassThroughSink requestBodyOut = new PassThroughSink(
                        httpCodec.createRequestBody(request, contentLength)
                );
                // initialises Okio
                Logger logger = Okio.logger;
                RealBufferedSink bufferedRequestBody = new RealBufferedSink(requestBodyOut);
                request.body.writeTo(bufferedRequestBody);
                // Closing flushes the buffered body into the codec sink before finishRequest runs.
                bufferedRequestBody.close();

                Objects.requireNonNull(realChain.eventListener);
            } else if (!connection.isMultiplexed()) {
                // no new streams on a connection that is not multiplexed
                streamAllocation.noNewStreams();
            }
        }

        // Runs on every path: after the body, after an early response, or when the request has no
        // body.
        httpCodec.finishRequest();

        // read the response headers unless they were already received
        if (responseBuilder == null) {
            Objects.requireNonNull(realChain.eventListener);
            responseBuilder = httpCodec.readResponseHeaders(false);
        }

        // fill in request, handshake and timing of the response.
        responseBuilder.request = request;
        responseBuilder.handshake = streamAllocation.connection().handshake;
        responseBuilder.sentRequestAtMillis = requestStart;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

        // a 100 Continue response is followed by the actual response
        Response response = responseBuilder.build();
        int receivedCode = response.code;
        // Only one interim 100 is skipped; the next response is used whatever its code.
        if (receivedCode == 100) { // wait for final response.
            responseBuilder = httpCodec.readResponseHeaders(false);

            responseBuilder.request = request;
            responseBuilder.handshake = streamAllocation.connection().handshake;
            responseBuilder.sentRequestAtMillis = requestStart;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

            response = responseBuilder.build();
            receivedCode = response.code;
        }

        Objects.requireNonNull(realChain.eventListener);

        // Only WebSocket calls treat 101 specially; any other call with 101 gets the codec's body.
        if (forWebSocket && receivedCode == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            Response.Builder resposeBuilder = new Response.Builder(response);
            resposeBuilder.body = Util.EMPTY_RESPONSE;
            response = resposeBuilder.build();
        } else {
            // let the codec provide the response body
            Response.Builder resposeBuilder = new Response.Builder(response);
            resposeBuilder.body = httpCodec.openResponseBody(response);
            response = resposeBuilder.build();
        }

        // Either side asking to close stops this connection from carrying new streams.
        if ("close".equalsIgnoreCase(response.request.header("Connection"))
                || "close".equalsIgnoreCase(response.header("Connection"))) {
            streamAllocation.noNewStreams();
        }

        // 204 and 205 carry no body; a length of -1 (unknown) or 0 passes, only a positive length
        // fails.
        if ((receivedCode == 204 || receivedCode == 205) && response.body.contentLength() > 0L) {
            throw new ProtocolException(
                    "HTTP " + receivedCode + " had non-zero Content-Length: " + response.body.contentLength());
        }

        return response;
    }

    /**
     * A sink that passes all bytes written to it on to another
     * {@link Sink}.
     *
     */
    public static final class PassThroughSink extends ForwardingSink {

        /**
         * Create an instance
         * @param delegate The sink to pass on bytes to.
         */
        public PassThroughSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public final void write(Buffer source, long byteCount) {
            super.write(source, byteCount);
        }

    }
}
