/*
 * Turns a GraphQL JSON response read from an okio BufferedSource into an Apollo Response. parse
 * walks the top-level object once: it maps the data field through the ResponseFieldMapper,
 * converts each errors entry with parseError, and keeps extensions as a raw map. The
 * ResponseNormalizer is handed to the data reader, so its dependentKeys can be attached to the
 * result. The operation, mapper, scalar adapters and normalizer are fixed at construction and
 * reused by every parse call.
 */
package app.graphql;


import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.internal.field.MapFieldValueResolver;
import com.apollographql.apollo.internal.response.RealResponseReader;
import okio.BufferedSource;


/**
 * Parser for GraphQL responses. Converts input {@link BufferedSource} to {@link Response}.
 *
 * @param <D> operation data type
 * @param <W> response data type
 */
public final class GraphqlResponseParser<D extends Operation.Data, W> {
  final Operation<D, W, ?> operation;
  final ResponseFieldMapper mapper;
  final ScalarTypeAdapters scalarTypeAdapters;
  /**
   * This normalizer is primed before reading, passed into the RealResponseReader used for data,
   * and asked for dependentKeys once the body has been consumed.
   */
  final ResponseNormalizer<Map<String, Object>> cacheHeaders;

  public GraphqlResponseParser(
      Operation<D, W, ?> operation,
      ResponseFieldMapper mapper,
      ScalarTypeAdapters scalarTypeAdapters,
      ResponseNormalizer<Map<String, Object>> cacheHeaders) {
    this.operation = operation;
    this.mapper = mapper;
    this.scalarTypeAdapters = scalarTypeAdapters;
    this.cacheHeaders = cacheHeaders;
  }

  /**
   * Splits one error object into message, locations and extensions. The message becomes its
   * toString, or "" when null or absent, each locations entry goes through parseLocation, and any
   * other key with a non-null value goes to extensions. Example: {message: "x", locations: [{line:
   * 2, column: 5}], code: "E1", path: null} gives Error("x", [(2, 5)], {code: "E1"}).
   */
  public static Error parseError(Map<String, Object> errorFieldMap) {
    List<Error.Location> locations = new ArrayList<>();
    Map<String, Object> extensions = new HashMap<>();
    String message = "";
    for (Map.Entry<String, Object> entry : errorFieldMap.entrySet()) {
      if (ERROR_FIELD_MESSAGE.equals(entry.getKey())) {
        Object value = entry.getValue();
        message = value != null ? value.toString() : "";
      } else if (ERROR_FIELD_LOCATIONS.equals(entry.getKey())) {
        List<Map<String, Object>> locationFieldList =
            (List<Map<String, Object>>) entry.getValue();
        if (locationFieldList != null) {
          for (Map<String, Object> locationsFieldMap : locationFieldList) {
            locations.add(parseLocation(locationsFieldMap));
          }
        }
      } else if (entry.getValue() != null) {
        extensions.put(entry.getKey(), entry.getValue());
      }
    }
    return new Error(message, locations, extensions);
  }

  /**
   * Line and column start at -1 and stay there when the map is null or lacks the key, so {line: 3}
   * yields Location(3, -1). The values are cast to Number and widened with longValue.
   */
  private static Error.Location parseLocation(Map<String, Object> locationsFieldMap) {
    long line = -1;
    long column = -1;
    if (locationsFieldMap != null) {
      for (Map.Entry<String, Object> entry : locationsFieldMap.entrySet()) {
        if (ERROR_FIELD_LINE.equals(entry.getKey())) {
          line = ((Number) entry.getValue()).longValue();
        } else if (ERROR_FIELD_COLUMN.equals(entry.getKey())) {
          column = ((Number) entry.getValue()).longValue();
        }
      }
    }
    return new Error.Location(line, column);
  }

  @SuppressWarnings("unchecked")
  public Response<W> parse(BufferedSource source) throws IOException {
    // This is called before any data is read, so the normalizer is prepared for this operation's
    // root query before the data mapping below reports fields to it.
    cacheHeaders.willResolveRootQuery(operation);
    BufferedSourceJsonReader jsonReader = null;
    try {
      jsonReader = new BufferedSourceJsonReader(source);
      jsonReader.beginObject();
      ResponseJsonStreamReader reader = new ResponseJsonStreamReader(jsonReader);

      // These stay null when the response omits the field; operation.wrapData receives null data in that
      // case.
      D data = null;
      List<Error> errors = null;
      Map<String, Object> extensions = null;
      // Top-level fields are handled in whatever order they arrive. Unknown names are skipped, and
      // a repeated name overwrites the earlier value.
      while (reader.hasNext()) {
        String fieldName = reader.nextName();

        if (DATA_FIELD.equals(fieldName)) {
          data =
              reader.nextObject(
                  true,
                  new ResponseJsonStreamReader.ObjectReader<D>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public D read(ResponseJsonStreamReader reader) throws IOException {
                      // The whole data object is first materialized as a map. The mapper then
                      // reads typed fields out of it through RealResponseReader, using the
                      // operation's variables and the custom scalar adapters.
                      Map<String, Object> dataFieldMap = reader.toMap();
                      RealResponseReader realReader =
                          new RealResponseReader<>(operation.variables(), dataFieldMap,
                          new MapFieldValueResolver(), scalarTypeAdapters, cacheHeaders);

                      return (D) mapper.map(realReader);
                    }
                  });
        } else if (ERRORS_FIELD.equals(fieldName)) {
          errors = readErrors(reader);
        } else if (EXTENSIONS_FIELD.equals(fieldName)) {
          extensions =
              reader.nextObject(
                  true,
                  new ResponseJsonStreamReader.ObjectReader<Map<String, Object>>() {
                    @Override
                    public Map<String, Object> read(ResponseJsonStreamReader reader) throws IOException {
                      return reader.toMap();
                    }
                  });
        } else {
          reader.skipNext();
        }
      }

      jsonReader.endObject();

      // dependentKeys is read only at this point, after the data mapping has fed the normalizer.
      Response<W> response = Response.<W>builder(operation)
          .data(operation.wrapData(data))
          .errors(errors)
          .dependentKeys(cacheHeaders.dependentKeys())
          .extensions(extensions)
          .build();
      return response;
    } finally {
      // jsonReader is null only if the BufferedSourceJsonReader constructor threw. Otherwise it is
      // closed here even when parsing fails.
      if (jsonReader != null) {
        jsonReader.close();
      }
    }
  }

  /**
   * Reads the errors array one element at a time, buffering each error object as a map for
   * parseError, so the list keeps the order of the response.
   */
  private List<Error> readErrors(ResponseJsonStreamReader reader) throws IOException {
    return reader.nextList(
        true,
        new ResponseJsonStreamReader.ListReader<Error>() {
          @Override
          public Error read(ResponseJsonStreamReader reader) throws IOException {
            return reader.nextObject(
                true,
                new ResponseJsonStreamReader.ObjectReader<Error>() {
                  @Override
                  public Error read(ResponseJsonStreamReader reader) throws IOException {
                    Map<String, Object> errorFieldMap = reader.toMap();
                    return parseError(errorFieldMap);
                  }
                });
          }
        });
  }

  /**
   * These are the top-level keys that parse recognises, and any other key is skipped.
   */
  private static final String DATA_FIELD = "data";
  private static final String ERRORS_FIELD = "errors";
  private static final String EXTENSIONS_FIELD = "extensions";

  /**
   * These are the keys inside an error object and its location entries. Keys other than message
   * and locations become extensions.
   */
  private static final String ERROR_FIELD_MESSAGE = "message";
  private static final String ERROR_FIELD_LOCATIONS = "locations";
  private static final String ERROR_FIELD_LINE = "line";
  private static final String ERROR_FIELD_COLUMN = "column";
}
