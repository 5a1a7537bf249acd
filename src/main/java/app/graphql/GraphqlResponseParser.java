package app.graphql;

import bj.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import r1.m_2;
import r1.p;
import r1.s_2;
import x1.g_2;

/**
 * Parser for GraphQL responses. Converts input {@link e_2} to {@link p}.
 *
 * @param <D> operation data type
 * @param <W> response data type
 */
public final class GraphqlResponseParser<D extends m_2.b_2, W> {
  final m_2<D, W, ?> operation;
  final t1.m_2 mapper;
  final s_2 scalarTypeAdapters;
  final g_2<Map<String, Object>> cacheHeaders;

  public GraphqlResponseParser(
      m_2<D, W, ?> operation,
      t1.m_2 mapper,
      s_2 scalarTypeAdapters,
      g_2<Map<String, Object>> cacheHeaders) {
    this.operation = operation;
    this.mapper = mapper;
    this.scalarTypeAdapters = scalarTypeAdapters;
    this.cacheHeaders = cacheHeaders;
  }

  /**
   * Builds an error from one entry of the "errors" array. Keys other than "message" and
   * "locations" go into extensions, except those with null values. A missing or null message
   * yields an empty string.
   */
  public static r1.g_2 parseError(Map<String, Object> errorFieldMap) {
    List<r1.g_2.a_2> locations = new ArrayList<>();
    Map<String, Object> extensions = new HashMap<>();
    String message = "";
    for (Map.Entry<String, Object> entry : errorFieldMap.entrySet()) {
      if (ERROR_FIELD_MESSAGE.equals(entry.getKey())) {
        Object value = entry.getValue();
        message = value != null ? value.toString() : "";
      } else if (ERROR_FIELD_LOCATIONS.equals(entry.getKey())) {
        // Unchecked cast: a "locations" value that is not a list of maps fails here or in the loop
        // below with ClassCastException.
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
    return new r1.g_2(message, locations, extensions);
  }

  private static r1.g_2.a_2 parseLocation(Map<String, Object> locationsFieldMap) {
    // -1 marks a line or column absent from the location map; a null map gives (-1, -1).
    long line = -1;
    long column = -1;
    if (locationsFieldMap != null) {
      for (Map.Entry<String, Object> entry : locationsFieldMap.entrySet()) {
        if (ERROR_FIELD_LINE.equals(entry.getKey())) {
          // A null or non-numeric value here throws rather than falling back to -1.
          line = ((Number) entry.getValue()).longValue();
        } else if (ERROR_FIELD_COLUMN.equals(entry.getKey())) {
          column = ((Number) entry.getValue()).longValue();
        }
      }
    }
    return new r1.g_2.a_2(line, column);
  }

  @SuppressWarnings("unchecked")
  public p<W> parse(e_2 source) throws IOException {
    // Runs before reading starts, so that field readers created below see headers for this
    // operation.
    cacheHeaders.p(operation);
    u1.a_2 jsonReader = null;
    try {
      jsonReader = new u1.a_2(source);
      // Enters the top-level JSON object; the loop then visits its fields in any order.
      jsonReader.o0();
      u1.g_2 reader = new u1.g_2(jsonReader);

      // These stay null when the response omits the field; operation.a receives null data in that
      // case.
      D data = null;
      List<r1.g_2> errors = null;
      Map<String, Object> extensions = null;
      while (reader.b()) {
        String fieldName = reader.l();

        if (DATA_FIELD.equals(fieldName)) {
          data =
              reader.m(
                  true,
                  new u1.g_2.b_2<D>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public D a(u1.g_2 reader) throws IOException {
                      Map<String, Object> dataFieldMap = reader.s();
                      g2.a_2 realReader =
                          new g2.a_2<>(operation.e(), dataFieldMap,
                          new e2.a_2(), scalarTypeAdapters, cacheHeaders);

                      // Unchecked cast: the mapper's result is trusted to match D.
                      return (D) mapper.a(realReader);
                    }
                  });
        } else if (ERRORS_FIELD.equals(fieldName)) {
          errors = readErrors(reader);
        } else if (EXTENSIONS_FIELD.equals(fieldName)) {
          extensions =
              reader.m(
                  true,
                  new u1.g_2.b_2<Map<String, Object>>() {
                    @Override
                    public Map<String, Object> a(u1.g_2 reader) throws IOException {
                      return reader.s();
                    }
                  });
        } else {
          // Unknown top-level fields are skipped so the reader stays positioned on the next name.
          reader.r();
        }
      }

      // Closes the top-level object; trailing malformed input fails here, before a response is
      // built.
      jsonReader.S();

      p<W> response = p.a(operation)
          .b(operation.a(data))
          .d(errors)
          .c(cacheHeaders.k())
          .f(extensions)
          .a();
      return response;
    } finally {
      // The reader may be null if its constructor threw; the source is then left to the caller.
      if (jsonReader != null) {
        jsonReader.close();
      }
    }
  }

  private List<r1.g_2> readErrors(u1.g_2 reader) throws IOException {
    // Each array element is read as a map and converted through parseError, keeping array order.
    return reader.j(
        true,
        new u1.g_2.a_2<r1.g_2>() {
          @Override
          public r1.g_2 a(u1.g_2 reader) throws IOException {
            return reader.m(
                true,
                new u1.g_2.b_2<r1.g_2>() {
                  @Override
                  public r1.g_2 a(u1.g_2 reader) throws IOException {
                    Map<String, Object> errorFieldMap = reader.s();
                    return parseError(errorFieldMap);
                  }
                });
          }
        });
  }

  private static final String DATA_FIELD = "data";
  private static final String ERRORS_FIELD = "errors";
  private static final String EXTENSIONS_FIELD = "extensions";

  private static final String ERROR_FIELD_MESSAGE = "message";
  private static final String ERROR_FIELD_LOCATIONS = "locations";
  private static final String ERROR_FIELD_LINE = "line";
  private static final String ERROR_FIELD_COLUMN = "column";
}
