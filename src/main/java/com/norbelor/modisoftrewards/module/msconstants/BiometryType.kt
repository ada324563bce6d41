/*
 * Lists the biometry options as two plain enum constants.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class BiometryType {
    None,TouchID
}
