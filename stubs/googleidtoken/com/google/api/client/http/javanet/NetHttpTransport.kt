// Stand-in for google-http-client's NetHttpTransport (the Google API client fetches Google's
// public keys with it, which can't be reached here): only the transport the verifier is built with.
package com.google.api.client.http.javanet

class NetHttpTransport
