/*
 * Wraps another stream and XORs each byte it reads with a one-byte key, so an XOR-encoded source
 * comes out decoded. Mark, reset, skip and available pass straight through to the wrapped stream.
 */
package ss.pchj.secure;

import java.io.IOException;
import java.io.InputStream;

public class XInputStream extends InputStream {

	private InputStream m_is;
	private byte m_key;

	public XInputStream(InputStream is, byte key) {
		m_is = is;
		m_key = key;
	}

	@Override
	public int available() throws IOException {
		return m_is != null ? m_is.available() : 0;
	}

	@Override
	public void close() throws IOException {
		if( m_is != null) {
			m_is.close();
		}
	}

	@Override
	public void mark(int readlimit) {
		if( m_is != null) {
			 m_is.mark(readlimit);
		}
	}

	@Override
	public boolean markSupported() {
		return m_is != null ? m_is.markSupported() : false;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		// A null or empty buffer reads nothing and returns 0 without calling the wrapped stream.
		return buffer != null && buffer.length != 0 ? read(buffer, 0, buffer.length) : 0;
	}

	@Override
	public int read() throws IOException {
		int b = 0;
		if( m_is != null) {
			b = m_is.read();
			// 0xFFFFFFFF is -1, the end-of-stream value, which is passed on unchanged.
			if( b != 0xFFFFFFFF) {
				// keep the result within 0..255 so it is never mistaken for end of stream
				b = (b ^ m_key) & 0xFF;
			}
		}
		return b;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int n = -1;
		if( m_is != null) {
			n = m_is.read(buffer, offset, length);
			// When the wrapped read returns -1 or 0 this loop does nothing, so only bytes actually
			// read are decoded.
			for(int i=0; i<n; ++i) {
				buffer[offset+i] ^= m_key;
			}
		}
		return n;
	}

	@Override
	public synchronized void reset() throws IOException {
		if( m_is != null) {
			m_is.reset();
		}
	}

	@Override
	public long skip(long byteCount) throws IOException {
		return m_is != null ? m_is.skip(byteCount) : 0;
	}

}
