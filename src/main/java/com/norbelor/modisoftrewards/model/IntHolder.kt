package com.norbelor.modisoftrewards.model

/**
 * A mutable Int shared by reference, so nested modifier groups number their items in one run.
 */
class IntHolder(var value: Int = 0)
