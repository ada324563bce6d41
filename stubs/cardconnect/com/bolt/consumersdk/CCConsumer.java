// Stand-in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served here): the shared
// instance that holds the API.
package com.bolt.consumersdk;

public final class CCConsumer {
    private static final CCConsumer INSTANCE = new CCConsumer();
    private final CCConsumerApi api = new CCConsumerApi();

    private CCConsumer() {}

    public static CCConsumer getInstance() { return INSTANCE; }

    public CCConsumerApi getApi() { return api; }
}
