/*
 * Describes a GraphQL query without variables for the Apollo runtime: its document and name, an
 * empty variable set, and the mapping of the response into typed objects. Parsing comes from
 * GraphqlOperation, which uses responseFieldMapper: DataMapper reads the troubleshootingDataUpload
 * object, and UploadUrlsMapper reads its three strings into UploadUrls. Data and UploadUrls can
 * also be written back out through their marshallers, in the same FIELDS order the mappers read.
 * The field names in QUERY_DOCUMENT and in the two FIELDS arrays must agree.
 */
package app.family3;

import app.graphql.GraphqlOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.ByteString;

/**
 * GraphQL query asking the server for a fresh pair of upload URLs (metadata and journal database)
 * for a troubleshooting report; TroubleshootingUploader then PUTs the two files to them.
 */
public final class TroubleshootingUrlsQuery extends GraphqlOperation<TroubleshootingUrlsQuery.Data, TroubleshootingUrlsQuery.Data, Operation.Variables> implements Query<TroubleshootingUrlsQuery.Data, TroubleshootingUrlsQuery.Data, Operation.Variables> {
  /**
   * Minified once, when the class loads; queryDocument returns this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TroubleshootingDataUpload {\n"
      + "  troubleshootingDataUpload {\n"
      + "    __typename\n"
      + "    databaseUrl\n"
      + "    metadataUrl\n"
      + "  }\n"
      + "}"
  );

  /**
   * Reports the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TroubleshootingDataUpload";
    }
  };

  @Override
  public String operationId() {
    // SHA-256 of the minified QUERY_DOCUMENT.
    return "cd0887f2f158af11dd7c93be29d9c5691de66abdfd2810ebbac4e6956757cd56";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Creates a new mapper on each call; the only thing DataMapper holds is an UploadUrlsMapper
    // with no fields.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    // The query declares no arguments, so the shared empty variable set is used.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ByteString composeRequestBody(boolean cacheOnly, boolean cacheHeaders, ScalarTypeAdapters scalarTypeAdapters) {
    // Apollo's composer builds the body. GraphqlOperation's shorter overloads reach this method
    // with false and true for the two flags.
    return OperationRequestBodyComposer.compose(this, cacheOnly, cacheHeaders, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // The data type and the result type are the same, so the parsed data is passed through
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field, optional through the true flag and without arguments; DataMapper and
     * the marshaller both refer to it as FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("troubleshootingDataUpload", "troubleshootingDataUpload", null, true, Collections.emptyList())
    };

    final UploadUrls uploadUrls;

    public Data(UploadUrls uploadUrls) {
      this.uploadUrls = uploadUrls;
    }

    /** Null when the server gave no URLs (for example with an error). */
    public UploadUrls uploadUrls() {
      return this.uploadUrls;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null uploadUrls is written as a null object, so a response without URLs can be
          // written back out.
          writer.writeObject(FIELDS[0], uploadUrls != null ? uploadUrls.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{uploadUrls=" + uploadUrls + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects that both have no URLs are equal.
        return uploadUrls == null ? that.uploadUrls == null : uploadUrls.equals(that.uploadUrls);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // XORs 1000003 with the field's hash, using 0 for null, so this agrees with equals in
      // treating null as a value.
      return 1000003 ^ (uploadUrls == null ? 0 : uploadUrls.hashCode());
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final UploadUrls.UploadUrlsMapper uploadUrlsMapper = new UploadUrls.UploadUrlsMapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null troubleshootingDataUpload in the response gives a Data whose uploadUrls is null.
        final UploadUrls uploadUrls = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UploadUrls>() {
          @Override
          public UploadUrls read(ResponseReader reader) {
            return uploadUrlsMapper.map(reader);
          }
        });
        return new Data(uploadUrls);
      }
    }
  }

  public static class UploadUrls {
    /**
     * All three fields are non-optional (false), and the constructor enforces this: a missing
     * string throws rather than producing a partial UploadUrls.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("databaseUrl", "databaseUrl", null, false, Collections.emptyList()),
      ResponseField.forString("metadataUrl", "metadataUrl", null, false, Collections.emptyList())
    };

    final String typename;

    final String databaseUrl;

    final String metadataUrl;

    public UploadUrls(String typename, String databaseUrl, String metadataUrl) {
      // __typename is kept so that the marshaller can write it back, although no getter returns
      // it.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.databaseUrl = Utils.checkNotNull(databaseUrl, "databaseUrl == null");
      this.metadataUrl = Utils.checkNotNull(metadataUrl, "metadataUrl == null");
    }

    public String databaseUrl() {
      return this.databaseUrl;
    }

    public String metadataUrl() {
      return this.metadataUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order, the same order that UploadUrlsMapper reads.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], databaseUrl);
          writer.writeString(FIELDS[2], metadataUrl);
        }
      };
    }

    @Override
    public String toString() {
      return "UploadUrls{__typename=" + typename + ", databaseUrl=" + databaseUrl
        + ", metadataUrl=" + metadataUrl + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UploadUrls) {
        UploadUrls that = (UploadUrls) o;
        // The constructor rejects null, so equals can compare the fields directly.
        return typename.equals(that.typename)
          && databaseUrl.equals(that.databaseUrl)
          && metadataUrl.equals(that.metadataUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 before XORing in the next field, so the hash depends on
      // field order; for example, swapping the two URL values usually changes it.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= databaseUrl.hashCode();
      h *= 1000003;
      h ^= metadataUrl.hashCode();
      return h;
    }

    public static final class UploadUrlsMapper implements ResponseFieldMapper<UploadUrls> {
      @Override
      public UploadUrls map(ResponseReader reader) {
        // If any string is missing, null reaches the constructor, so mapping fails here instead of
        // returning incomplete URLs.
        final String typename = reader.readString(FIELDS[0]);
        final String databaseUrl = reader.readString(FIELDS[1]);
        final String metadataUrl = reader.readString(FIELDS[2]);
        return new UploadUrls(typename, databaseUrl, metadataUrl);
      }
    }
  }

  /**
   * The query has no variables, so the builder has nothing to set.
   */
  public static final class Builder {
    /**
     * Package-private, so code outside the package gets a Builder only through builder().
     */
    Builder() {
    }

    public TroubleshootingUrlsQuery build() {
      // Each build returns a new query, since there is no state to carry over.
      return new TroubleshootingUrlsQuery();
    }
  }
}
