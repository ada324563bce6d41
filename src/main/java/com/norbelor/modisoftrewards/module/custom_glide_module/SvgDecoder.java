/*
 * Glide decoder that parses an input stream as an SVG document and sets the document's size to the
 * requested dimensions.
 */
package com.norbelor.modisoftrewards.module.custom_glide_module;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder <InputStream, SVG> {

  @Override
  public Resource <SVG> decode(
      InputStream source,
      int width,
      int height,
      Options options
  ) throws IOException {
    try {

      SVG svg = SVG.getFromInputStream(source);

      // Integer.MIN_VALUE is Glide's original-size marker, so a dimension is set only when the
      // request gives a real size.
      if (width != Integer.MIN_VALUE)
        svg.setDocumentWidth(width);

      if (height != Integer.MIN_VALUE)
        svg.setDocumentHeight(height);

      return new SimpleResource<SVG>(svg);
    } catch (SVGParseException e) {
      // Parse errors are rethrown as IOException, which Glide treats as a failed decode.
      throw new IOException("Cannot load SVG from stream", e);
    }
  }

  @Override
  public boolean handles(
      InputStream source,
      Options options
  ) {
    // Accepts every stream without peeking at it; data that is not SVG fails later in decode.
    return true;
  }
}
