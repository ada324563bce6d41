/*
 * Two tag kinds, Required and Optional, with no values attached.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class EnumTagType {
    Required, Optional
}
