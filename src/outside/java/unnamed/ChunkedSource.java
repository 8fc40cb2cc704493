/*
 * Passes reads to the superclass until it returns -1, then marks the stream exhausted and answers
 * -1 without reading again; once the stream is closed, reads return 0.
 */
package unnamed;

public final class ChunkedSource extends m61 {
	public boolean exhausted;

	public ChunkedSource( s61 delegate, t71 request ) {
		super( delegate, request );
	}

	@Override
	public long H( long byteCount, fo sink ) {
		if ( n ) {
			IdGenerator.n( "closed" );

			return 0;
		}

		if ( exhausted )
			return -1;

		long bytesRead = super.H( byteCount, sink );

		if ( bytesRead == -1 ) {
			exhausted = true;
			g( h51.m );

			return -1;
		}

		return bytesRead;
	}

	@Override
	public void close() {
		if ( !n ) {
			if ( !exhausted )
				g( s61.f );

			n = true;
		}
	}
}
