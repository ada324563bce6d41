/*
 * Distinguishes the two store list kinds, NearBy and MyStore.
 */
package com.norbelor.modisoftrewards.activities.dashboard.store_list_view

enum class EnumStoreListViewType {
    NearBy,
    MyStore
}
