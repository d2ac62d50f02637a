<svg xmlns="http://www.w3.org/2000/svg" width="200" height="200">
  <defs>
    <linearGradient id="orb_fill" x1="0" y1="0" x2="0" y2="1">
      <stop offset="0" stop-color="#00E5FF"/>
      <stop offset="1" stop-color="#2962FF"/>
    </linearGradient>
  </defs>
  <path id="shader_orb" fill="url(#orb_fill)" d="M10 100 A90 90 0 1 0 190 100 A90 90 0 1 0 10 100 Z"/>
</svg>
