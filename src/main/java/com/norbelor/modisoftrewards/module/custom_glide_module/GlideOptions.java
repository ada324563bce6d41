package com.norbelor.modisoftrewards.module.custom_glide_module;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests stores as its defaults. Glide's annotation processor
 * writes this class; without annotation processing it is kept here by hand, and no GlideExtension
 * adds options to it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
}
