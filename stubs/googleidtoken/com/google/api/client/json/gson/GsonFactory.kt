// Stand-in for google-http-client-gson's GsonFactory (see GoogleIdTokenVerifier's stand-in): only the
// JSON factory the verifier is built with.
package com.google.api.client.json.gson

class GsonFactory
