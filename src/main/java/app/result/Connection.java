/*
 * A closable connection that takes a factory building connections from options.
 */
package app.result;

public interface Connection {
    interface ConnectorOptions {
    }

    interface ConnectorFactory {
        Connection create(ConnectorOptions connection);
    }

    void close();

    void setConnectorFactory(ConnectorFactory factory);
}
