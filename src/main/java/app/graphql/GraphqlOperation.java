/*
 * A base class that supplies Operation's convenience overloads, so a subclass writes only the
 * three-argument composeRequestBody and responseFieldMapper. Every parse overload leads into the
 * BufferedSource one, and every request-body overload into the three-argument form.
 * ScalarTypeAdapters.DEFAULT is used when no adapters are given.
 */
package app.graphql;

import java.io.IOException;
import java.util.Map;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The parse and request-body members that Operation requires of every operation: parsing goes
 * through {@link GraphqlResponseParser}, the body through the operation's own composeRequestBody.
 */
public abstract class GraphqlOperation<D extends Operation.Data, T, V extends Operation.Variables>
    implements Operation<D, T, V> {

  /**
   * The raw-type cast fits the no-op normaliser into the Map-typed slot that GraphqlResponseParser
   * expects, so this parse does no cache normalisation.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Response<T> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return new GraphqlResponseParser<D, T>(this, responseFieldMapper(), scalarTypeAdapters,
        (ResponseNormalizer<Map<String, Object>>) (ResponseNormalizer) ResponseNormalizer.NO_OP_NORMALIZER).parse(source);
  }

  @Override
  public Response<T> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory Buffer so that they take the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<T> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<T> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false and true as the two flags to the subclass's composeRequestBody.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }
}
