<svg xmlns="http://www.w3.org/2000/svg" width="200" height="200">
  <path id="shader_star" fill="#FBC02D" fill-rule="evenodd" d="M100 8 L127 72 L196 78 L143 123 L159 191 L100 155 L41 191 L57 123 L4 78 L73 72 Z M100 85 A25 25 0 1 0 100 135 A25 25 0 1 0 100 85 Z"/>
</svg>
