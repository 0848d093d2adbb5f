package ads;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link Base64OutputStream} will write data to another
 * <tt>OutputStream</tt>, given in the constructor, and
 * encode/decode to/from Base64 notation on the fly.
 */
public class Base64OutputStream extends FilterOutputStream {

	private boolean encode;
	private int bufferLength;
	private byte[] buffer;
	private int bufferPos;
	private boolean breakLines;
	private int lineLength;
	private boolean suspendEncoding;
	private byte[] encodeBuffer;
	private int options;
	private byte[] alphabet;

	/**
	 * Constructs a {@link Base64OutputStream} in ENCODE or DECODE mode.
	 * 
	 * <p>
	 * Valid options:
	 * 
	 * <pre>
	 *   1: Encode as data is written, otherwise decode.
	 *   8: break lines at 76 characters
	 *     (only meaningful when encoding)
	 * </pre>
	 * 
	 * @param out
	 *            the <tt>OutputStream</tt> to which data will be written.
	 * @param options
	 *            Specified options.
	 */
	public Base64OutputStream(OutputStream out, int options) {
		super(out);
		// Option bit 8 enables line breaks and bit 1 selects encoding. For example, options 9
		// encodes with line breaks and options 0 decodes.
		this.breakLines = (options & 8) != 0;
		this.encode = (options & 1) != 0;
		// Encoding consumes 3 input bytes per 4 output characters, and decoding consumes 4
		// characters per 3 bytes, hence the two buffer sizes.
		this.bufferLength = encode ? 3 : 4;
		this.buffer = new byte[bufferLength];
		this.bufferPos = 0;
		this.lineLength = 0;
		this.suspendEncoding = false;
		// Holds one output group: 4 encoded characters, or up to 3 decoded bytes.
		this.encodeBuffer = new byte[4];
		this.options = options;
		// The same table is used both for validating decode input and, through options, to match
		// the encoder.
		this.alphabet = Base64Codec.getDecodabet(options);
	}

	/**
	 * Calls {@link #finish()} before closing the output stream.
	 * 
	 * @throws IOException
	 *             on I/O error
	 */
	@Override
	public void close() throws IOException {
		try {
			// 1. Ensure that pending characters are written
			finish();
		} finally {
			// 2. Actually close the stream
			// Base class both flushes and closes.
			super.close();
		}

		// Fields are nulled after closing, so any later write fails instead of writing to a closed
		// stream.
		buffer = null;
		out = null;
	}

	/**
	 * Writes the byte to the output stream after converting to/from Base64
	 * notation. When encoding, bytes are buffered three at a time before the
	 * output stream actually gets a write() call. When decoding, bytes are
	 * buffered four at a time.
	 * 
	 * @param theByte
	 *            the byte to write
	 * @throws IOException
	 *             on I/O error
	 */
	@Override
	public void write(int theByte) throws IOException {
		// Encoding suspended?
		if (suspendEncoding) {
			this.out.write(theByte);
			return;
		}

		if (this.encode) { // Encoding

			// The group is flushed once it is full. Partial groups wait for finish().
			this.buffer[this.bufferPos++] = (byte) theByte;
			if (bufferPos >= bufferLength) { 
				out.write(Base64Codec.encode3to4(encodeBuffer, buffer, bufferLength, options));

				lineLength += 4;
				// 19 groups of 4 make 76 characters, after which a newline (byte 10) is written.
				if (breakLines && lineLength >= 76) {
					out.write(10);
					lineLength = 0;
				}

				bufferPos = 0;
			} // end if: enough to output
		} // end if: encoding

		// Else, Decoding
		else {
			// Meaningful Base64 character?
			if (alphabet[theByte & 0x7f] > -5) {
				this.buffer[this.bufferPos++] = (byte) theByte;
				if (bufferPos >= bufferLength) { 

					// decode4to3 returns how many bytes the group holds, so padded groups write
					// fewer than 3.
					int len = Base64Codec.decode4to3(buffer, 0, encodeBuffer, 0, options);
					out.write(encodeBuffer, 0, len);

					bufferPos = 0;
				} 
			} else if (alphabet[theByte & 0x7f] != -5) {
				throw new IOException("Invalid character in Base64 data.");
			}
		}
	}

	/**
	 * Calls {@link #write(int)} repeatedly until <var>len</var> bytes are
	 * written.
	 * 
	 * @param theBytes
	 *            array from which to read bytes
	 * @param off
	 *            offset for array
	 * @param len
	 *            number of bytes to write
	 * @throws IOException
	 *             on I/O error
	 */
	@Override
	public void write(byte[] theBytes, int off, int len) throws IOException {
		// Encoding suspended?
		if (suspendEncoding) {
			this.out.write(theBytes, off, len);
			return;
		}

		// Every byte goes through write(int), so buffering, line breaks and validation apply the
		// same as for single writes.
		for (int i = 0; i < len; i++) {
			write(theBytes[off + i]);
		}
	}

	/**
	 * Writes out the buffered bytes without closing the stream.
	 * 
	 * @throws IOException
	 *             If there's an error.
	 */
	public void finish() throws IOException {
		// Flush characters in buffer
		if (bufferPos > 0) {
			
			// When encoding, a partial group of 1 or 2 bytes is padded out to 4 characters by
			// encode3to4.
			if(encode) {
				this.out.write(Base64Codec.encode3to4(encodeBuffer, buffer, bufferPos, options));
				bufferPos = 0;
			} else {
				// Decoded input must end on a full 4-character group, so any leftover characters
				// mean the input was truncated.
				throw new IOException("Base64 input not properly padded.");
			}
		}
	}	
}
