/*
 * Starts the stand-ins for the app's outside servers on this machine's loopback: the account REST
 * server (standin.account.AccountServer) and the GraphQL server (standin.graphql.GraphqlServer),
 * which knows the account server's signed-in users.
 * Usage: java standin.StandIns [accountPort (8081)] [graphqlPort (8082)]; port 0 picks a free one.
 * The app reaches them through -Dsensorsafe.accountApiUrl=<account URL> and
 * -Dsensorsafe.frontApiUrl=<GraphQL URL> (FlavorModule; the defaults are these default ports), and the
 * Facebook SDK stand-in asks the account server for Graph's /me (-Dsensorsafe.facebookGraphUrl).
 */
package standin;

import java.io.Closeable;
import java.io.IOException;
import standin.account.AccountServer;
import standin.graphql.GraphqlServer;

public final class StandIns implements Closeable {
    public final AccountServer account;
    public final GraphqlServer graphql;

    public StandIns(int accountPort, int graphqlPort) throws IOException {
        account = new AccountServer(accountPort);
        graphql = new GraphqlServer(graphqlPort, account);
    }

    /** Points the app's settings (FlavorModule's system properties) at these servers. */
    public StandIns pointAppHere() {
        System.setProperty("sensorsafe.accountApiUrl", account.url());
        System.setProperty("sensorsafe.frontApiUrl", graphql.url());
        System.setProperty("sensorsafe.facebookGraphUrl", account.url());
        return this;
    }

    @Override
    public void close() {
        graphql.close();
        account.close();
    }

    public static void main(String[] args) throws IOException {
        StandIns servers = new StandIns(args.length > 0 ? Integer.parseInt(args[0]) : 8081,
                args.length > 1 ? Integer.parseInt(args[1]) : 8082);
        System.out.println("account stand-in: " + servers.account.url());
        System.out.println("graphql stand-in: " + servers.graphql.url());
    }
}
